package com.elrobex.zhbox.ui.fragment;

import com.elrobex.zhbox.bean.GameBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The home tab "福利": games with welfare (apiWelfare).
 */
public class WelfareFragment extends GamePageFragment {

    @Override
    protected Observable<? extends List<GameBean>> load(int page) {
        // Page first, then "1", unlike gameRankList's order.
        return userService.apiWelfare(page + "", "1").map(bean -> bean.list);
    }
}
