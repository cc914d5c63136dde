package com.elrobex.zhbox.ui.fragment;

import com.elrobex.zhbox.bean.GameBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The home tab "折扣": discounted games (apiDiscount).
 */
public class DiscountFragment extends GamePageFragment {

    @Override
    protected Observable<? extends List<GameBean>> load(int page) {
        // The page number goes as a string with "1" as the second argument; only the list of the
        // response reaches the page.
        return userService.apiDiscount(page + "", "1").map(bean -> bean.list);
    }
}
