package com.elrobex.zhbox.bean;

/** Game coupons (gameCoupon): a page of coupons per game. */
public class GameCouponCoreBean {
}
