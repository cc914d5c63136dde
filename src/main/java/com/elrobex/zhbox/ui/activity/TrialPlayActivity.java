/*
 * Fills the SimpleListActivity list with trial-play games: each page comes from
 * userService.earnmoney with only the response's list kept, and each row shows logo, game name and
 * reward and opens that game's id on tap.
 */
package com.elrobex.zhbox.ui.activity;

import android.view.View;

import com.elrobex.zhbox.bean.EarnmoneyBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 试玩 (earnmoney): games with the reward for playing them; a tap opens the game.
 */
public class TrialPlayActivity extends SimpleListActivity<EarnmoneyBean.ListBean> {

    @Override
    protected String title() {
        return "试玩";
    }

    @Override
    protected Observable<? extends List<EarnmoneyBean.ListBean>> load(int page) {
        // The page number is sent as a string; the second argument is always passed empty.
        return userService.earnmoney(page + "", "").map(bean -> bean.list);
    }

    @Override
    protected void bindRow(View row, EarnmoneyBean.ListBean item) {
        setRow(row, item.logo, item.gamename, item.reward);
        row.setOnClickListener(v -> openGame(item.id));
    }
}
