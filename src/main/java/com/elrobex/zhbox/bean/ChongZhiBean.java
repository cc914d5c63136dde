package com.elrobex.zhbox.bean;

/** Recharge coupons (player_coupon_block): a page of the player's coupons. */
public class ChongZhiBean {
}
