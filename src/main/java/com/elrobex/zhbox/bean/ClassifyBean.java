package com.elrobex.zhbox.bean;

/** Game categories (classify): the category list. */
public class ClassifyBean {
}
