package com.elrobex.zhbox.bean;

/** Message details (message_info): one message. */
public class MessageDetailsBean {
    public String title;
    /**
     * Same two keys as a notice's details, but a separate type.
     */
    public String content;
}
