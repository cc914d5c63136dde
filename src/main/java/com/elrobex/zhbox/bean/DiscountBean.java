package com.elrobex.zhbox.bean;

/** Discount zone (apiDiscount): a page of discounted games. */
public class DiscountBean {
}
