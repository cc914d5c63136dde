package com.elrobex.zhbox.bean;

/** Message (message_list): one message of the list. */
public class MessageListBean {
}
