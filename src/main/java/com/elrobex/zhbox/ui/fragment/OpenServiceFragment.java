package com.elrobex.zhbox.ui.fragment;

import com.elrobex.zhbox.bean.OpenServiceBean;
import com.elrobex.zhbox.ui.adapter.OpenServiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Server openings (openServer) for the "type" argument: 1 今日开服, 2 即将开服, 3 已开新服; paged as
 * a ListFragment, each row opens its game.
 */
public class OpenServiceFragment extends ListFragment {
    private final List<OpenServiceBean> items = new ArrayList<>();
    private OpenServiceAdapter adapter;

    @Override
    public void initData() {
        adapter = new OpenServiceAdapter(mContext);
        list.setAdapter(adapter);
    }

    @Override
    protected void request(int page) {
        userService.openServer(type(), channel(), "1", page + "")
                .subscribe(pageObserver(page, items, () -> adapter.setData(items)));
    }
}
