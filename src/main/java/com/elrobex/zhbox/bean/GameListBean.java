package com.elrobex.zhbox.bean;

import java.util.List;

/** Game lists (gamelist): the week top and new top games. */
public class GameListBean {
    /**
     * Each top list nests its games under a game key.
     */
    public TopBean weektop;
    public TopBean newtop;

    public static class TopBean {
        public List<GameBean> game;
    }
}
