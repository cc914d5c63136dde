/*
 * Holds one page of coupon-center results as a list of rows; each row keeps its game, description,
 * times, reward amount and receive status as strings.
 */
package com.elrobex.zhbox.bean;

import java.util.List;

/** Coupon center (couponCore): a page of coupons. */
public class CouponCoreBean {
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String game_name;
        public String desc;
        public String collectionTime;
        public String usetTimeDesc;
        public String coupon_time_end;
        public String reward_amount;
        public String receiveStatus;
    }
}
