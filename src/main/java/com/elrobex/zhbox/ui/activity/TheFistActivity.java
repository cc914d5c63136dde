package com.elrobex.zhbox.ui.activity;

import android.view.View;

import com.elrobex.zhbox.bean.RechargeRebateBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Rebates by the int extra "type": 1 充值返利 (rechargeRebate), 2 返利活动 (rebateActivities). A
 * row shows the game, title, content and time; a tap opens the game.
 */
public class TheFistActivity extends SimpleListActivity<RechargeRebateBean.ListBean> {

    private boolean rechargeRebate() {
        // A missing extra counts as 1; any other value loads rebateActivities.
        return getIntent().getIntExtra("type", 1) == 1;
    }

    @Override
    protected String title() {
        return rechargeRebate() ? "充值返利" : "返利活动";
    }

    @Override
    protected Observable<? extends List<RechargeRebateBean.ListBean>> load(int page) {
        // Either call's list is the page's rows.
        return (rechargeRebate() ? userService.rechargeRebate(page + "") : userService.rebateActivities(page + ""))
                .map(bean -> bean.list);
    }

    @Override
    protected void bindRow(View row, RechargeRebateBean.ListBean item) {
        setRow(row, item.logo, item.gamename, item.title, item.content, item.create_time);
        // Opens GameInfoActivity with the row's gid as "gameid".
        row.setOnClickListener(v -> openGame(item.gid));
    }
}
