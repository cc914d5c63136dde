package com.elrobex.zhbox.ui.adapter;

import android.content.Context;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.bean.ProductsBean;

/**
 * Boutique products: the game's promotion image (tg_pic) and its name; a tap opens the game.
 */
public class BoutiqueAdapter extends JPGameAdapter {

    public BoutiqueAdapter(Context context) {
        super(context, R.layout.item_boutique);
    }

    @Override
    protected String imageOf(GameBean game) {
        // The cast holds only while this adapter gets ProductsBean.ListBean rows; any other
        // GameBean throws ClassCastException.
        return ((ProductsBean.ListBean) game).tg_pic;
    }
}
