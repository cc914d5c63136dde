package com.elrobex.zhbox.bean;

import java.util.List;

/** Game ranking (gameRankList): a page of ranked games. */
public class GameRankListBean {
    /**
     * Rank is the list order; the rows carry no rank field.
     */
    public List<GameBean> list;
}
