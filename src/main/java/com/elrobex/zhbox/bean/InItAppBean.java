package com.elrobex.zhbox.bean;

/** App init (do_init): the init result. */
public class InItAppBean {
}
