package com.elrobex.zhbox.bean;

/** Category game (gameClassInfo): one game of a category list. */
public class ClassInfoBean {
}
