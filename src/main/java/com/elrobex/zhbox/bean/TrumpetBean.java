package com.elrobex.zhbox.bean;

/** Trumpets (trumpetlist): a page of the user's trumpet accounts. */
public class TrumpetBean {
}
