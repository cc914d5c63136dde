package com.elrobex.zhbox.bean;

import java.util.List;

/** Boutique zone (products): a page of boutique games. */
public class ProductsBean {
    public List<ListBean> list;

    public static class ListBean extends GameBean {
        /**
         * Adds the boutique picture to a game row's fields.
         */
        public String tg_pic;
    }
}
