package com.elrobex.zhbox.bean;

/** Notice details (noticeInfo): one notice. */
public class NoticeDetailBean {
}
