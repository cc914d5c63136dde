/*
 * Lists games for one home-page button, picked by the "type" extra, which selects both the title
 * and the endpoint. Each endpoint returns a FistBean whose list becomes the page's rows, shown by
 * GameListAdapter rather than by simple rows.
 */
package com.elrobex.zhbox.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.FistBean;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.ui.adapter.GameListAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Game lists of the home page's buttons, by the int extra "type": 1 人气 (popularityList), 2 首服
 * (fist), 3 首充 (firstCharge), 4 会员 (sendVip).
 */
public class PopularityActivity extends SimpleListActivity<GameBean> {
    private static final String[] TITLES = {"人气", "首服", "首充", "会员"};

    private int type() {
        // With no "type" extra the screen falls back to 1, the popularity list.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected String title() {
        // Types 1 to 4 map to indexes 0 to 3, so type 3 gives "首充".
        return TITLES[type() - 1];
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        GameListAdapter adapter = new GameListAdapter(this);
        adapter.setData(items);
        return adapter;
    }

    @Override
    protected Observable<? extends List<GameBean>> load(int page) {
        String p = page + "";
        Observable<FistBean> games = type() == 2 ? userService.fist(p) : type() == 3 ? userService.firstCharge(p)
                : type() == 4 ? userService.sendVip(p) : userService.popularityList(p);
        return games.map(bean -> bean.list);
    }
}
