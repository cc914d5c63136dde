package com.elrobex.zhbox.bean;

/** Game gifts (get_list_by_game): the gift packs of a game. */
public class GiftBean {
}
