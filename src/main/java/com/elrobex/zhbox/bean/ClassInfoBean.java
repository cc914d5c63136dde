package com.elrobex.zhbox.bean;

/** Category game (gameClassInfo): one game of a category list, with a game row's fields. */
public class ClassInfoBean extends GameBean {
}
