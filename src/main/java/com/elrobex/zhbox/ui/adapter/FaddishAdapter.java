package com.elrobex.zhbox.ui.adapter;

import android.content.Context;

/**
 * The home page's hot picks (topRecomment): the same logo-and-name cells as the hot list.
 */
public class FaddishAdapter extends JPGameAdapter {

    public FaddishAdapter(Context context) {
        // It uses the default item_jp_game layout and each game's logo.
        super(context);
    }
}
