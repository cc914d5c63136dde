package com.elrobex.zhbox.bean;

import java.util.List;

/** Coupon display (couponDisplay): the coupons on the home page. */
public class CouponBean {
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String game_name;
        public String desc;
        /**
         * Kept as text, exactly as the reply sends it.
         */
        public String reward_amount;
    }
}
