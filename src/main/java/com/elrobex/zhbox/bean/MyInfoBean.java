package com.elrobex.zhbox.bean;

/** My page (user_center_box): the user's center data. */
public class MyInfoBean {
}
