/*
 * Maps the newest-categories reply as a list of sections, each with its title string and the games
 * it holds.
 */
package com.elrobex.zhbox.bean;

import java.util.List;

/** Newest categories (newstype): sections, each with its games. */
public class HomeGameListBean {
    public List<GameListBean> game_list;

    public static class GameListBean {
        public String alive_tille;
        public List<TypeBean> type;

        /**
         * A game row with its own field set, not GameBean, so it adds img, keywords, download and
         * size.
         */
        public static class TypeBean {
            public String id;
            public String gamename;
            public String img;
            public String logo;
            public String keywords;
            public String discount;
            public String download;
            public String size;
            public String label;
        }
    }
}
