package com.elrobex.zhbox.bean;

/** Recharge rebates (rechargeRebate / rebateActivities): a page of rebates. */
public class RechargeRebateBean {
}
