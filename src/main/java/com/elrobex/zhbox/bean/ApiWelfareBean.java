package com.elrobex.zhbox.bean;

import java.util.List;

/** Welfare zone (apiWelfare): a page of welfare games. */
public class ApiWelfareBean {
    /**
     * Left null, not empty, when the reply has no list key.
     */
    public List<GameBean> list;
}
