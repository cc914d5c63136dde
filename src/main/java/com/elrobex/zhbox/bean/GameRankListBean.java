package com.elrobex.zhbox.bean;

/** Game ranking (gameRankList): a page of ranked games. */
public class GameRankListBean {
}
