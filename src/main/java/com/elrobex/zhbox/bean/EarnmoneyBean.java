package com.elrobex.zhbox.bean;

import java.util.List;

/** Earn money (earnmoney): a page of games with the reward for playing them. */
public class EarnmoneyBean {
    public List<ListBean> list;

    public static class ListBean extends GameBean {
        /**
         * Adds the reward to a game row's fields, as text rather than a number.
         */
        public String reward;
    }
}
