package com.elrobex.zhbox.bean;

import java.util.List;

/** Recharge rebates (rechargeRebate / rebateActivities): a page of rebates. */
public class RechargeRebateBean {
    /**
     * One type serves both rebate endpoints, so their rows must share these keys.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String gid;
        public String gamename;
        public String logo;
        public String title;
        public String content;
        public String create_time;
    }
}
