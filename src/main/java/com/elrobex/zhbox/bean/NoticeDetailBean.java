package com.elrobex.zhbox.bean;

/** Notice details (noticeInfo): one notice. */
public class NoticeDetailBean {
    /**
     * Gson fills title and content by name from the reply.
     */
    public String title;
    public String content;
}
