package com.elrobex.zhbox.bean;

import java.util.List;

/** Points details (integralDetail): a page of point records. */
public class IntegralBean {
    /**
     * Stays null when the reply sends no list.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String title;
        /** Signed amount, e.g. "+10" or "-100". */
        public String coin;
        public String create_time;
    }
}
