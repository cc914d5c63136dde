package com.elrobex.zhbox.ui.adapter;

import android.content.Context;

import com.elrobex.zhbox.bean.GameOpenServerBean;

/**
 * The servers of a game: a row with the server's name and its start time.
 */
public class GameInfoOpenServiceAdapter extends RowAdapter<GameOpenServerBean> {

    public GameInfoOpenServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(Row row, GameOpenServerBean item) {
        // The null button text leaves these rows with no button.
        row.set(item.server_name, "开服时间：" + item.start_time, null);
    }
}
