package com.elrobex.zhbox.bean;

/** Welfare zone (apiWelfare): a page of welfare games. */
public class ApiWelfareBean {
}
