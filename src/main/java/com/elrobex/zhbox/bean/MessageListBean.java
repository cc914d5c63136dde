package com.elrobex.zhbox.bean;

/** Message (message_list): one message of the list; is_read "0" is unread. */
public class MessageListBean {
    public String id;
    public String title;
    public String create_time;
    /**
     * A string, so compare it with equals and never with ==.
     */
    public String is_read;
}
