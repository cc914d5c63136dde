package com.elrobex.zhbox.bean;

/** Game list page (fist / popularityList / firstCharge / sendVip): a page of games. */
public class FistBean {
}
