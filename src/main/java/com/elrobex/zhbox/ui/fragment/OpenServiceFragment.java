package com.elrobex.zhbox.ui.fragment;

import com.elrobex.zhbox.bean.OpenServiceBean;
import com.elrobex.zhbox.ui.adapter.OpenServiceAdapter;
import com.elrobex.zhbox.ui.utils.ListPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Server openings (openServer) for the "type" argument: 1 今日开服, 2 即将开服, 3 已开新服; paged as
 * a ListFragment, each row opens its game.
 */
public class OpenServiceFragment extends ListFragment {

    @Override
    protected void initView() {
        // Replaces the inherited rows and source. load(page) is unused here, but onLazyLoad still
        // asks page 1 of this pager.
        List<OpenServiceBean> items = new ArrayList<>();
        OpenServiceAdapter adapter = new OpenServiceAdapter(mContext);
        adapter.setData(items);
        pager = new ListPager<>(baseMainView, adapter, items,
                page -> userService.openServer(type(), channel(), "1", page + ""));
    }
}
