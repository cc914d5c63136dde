package com.elrobex.zhbox.bean;

import java.util.List;

/** Consumption details (consumptionDetail / set_handimage): a page of records. */
public class XiaoFeiBean {
    public List<ListBean> list;

    public static class ListBean {
        public String gamename;
        /**
         * The money value is text as sent; parse it before summing or comparing.
         */
        public String money;
        public String create_time;
    }
}
