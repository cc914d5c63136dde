package com.elrobex.zhbox.bean;

import java.util.List;

/** Game coupons (gameCoupon): a page of coupons per game. */
public class GameCouponCoreBean {
    /**
     * Reuses the coupon center's row type, so both replies share its keys.
     */
    public List<CouponCoreBean.ListBean> list;
}
