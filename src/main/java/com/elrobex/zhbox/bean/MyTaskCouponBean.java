package com.elrobex.zhbox.bean;

/** My coupons (myTaskCoupon): a page of the user's coupons. */
public class MyTaskCouponBean {
}
