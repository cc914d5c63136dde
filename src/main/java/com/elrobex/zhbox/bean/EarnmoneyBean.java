package com.elrobex.zhbox.bean;

/** Earn money (earnmoney): a page of earning activities. */
public class EarnmoneyBean {
}
