package com.elrobex.zhbox.bean;

import java.util.List;

/** Game gifts (get_list_by_game): the gift packs of a game. */
public class GiftBean {
    /**
     * Stays null, not empty, when the reply has no list key.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
        public String content;
    }
}
