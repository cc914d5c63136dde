package com.elrobex.zhbox.ui.activity;

import com.elrobex.zhbox.bean.CouponCoreBean;
import com.elrobex.zhbox.ui.utils.SpUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 代金券: the coupons of one game (extra "gameId" is its appid, "voucherType" the coupon type),
 * claimed as on ReceiveActivity; the reloaded list then shows the claimed coupon 已领取.
 */
public class VoucherActivity extends ReceiveActivity {

    @Override
    protected String title() {
        return "代金券";
    }

    @Override
    protected Observable<? extends List<CouponCoreBean.ListBean>> load(int page) {
        // Both extras are read again on every load, so each page asks for the same game and coupon
        // type; the page goes as a string.
        return userService.couponCore(getIntent().getStringExtra("voucherType"), SpUtil.getUserId(),
                getIntent().getStringExtra("gameId"), page + "").map(bean -> bean.list);
    }
}
