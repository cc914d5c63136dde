package com.elrobex.zhbox.bean;

/** Version check (chick_version): the latest app version. */
public class CheckVersionBean {
}
