package com.elrobex.zhbox.bean;

/** Notice (getNotice): one notice of the list. */
public class NoticeListBean {
    /**
     * Each notice's id, held as a string.
     */
    public String id;
    public String title;
    public String create_time;
}
