package com.elrobex.zhbox.bean;

import java.util.List;

/** Discount zone (apiDiscount): a page of discounted games. */
public class DiscountBean {
    /**
     * Rows reuse GameBean; a key missing from a row leaves that field null.
     */
    public List<GameBean> list;
}
