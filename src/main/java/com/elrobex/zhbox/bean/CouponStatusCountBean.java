package com.elrobex.zhbox.bean;

/** Coupon counts (couponStatusCount): coupon counts per status. */
public class CouponStatusCountBean {
}
