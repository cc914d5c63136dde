package com.elrobex.zhbox.bean;

import java.util.List;

/** Points details (integralDetail): a page of point records. */
public class IntegralBean {
    public List<ListBean> list;

    public static class ListBean {
    }
}
