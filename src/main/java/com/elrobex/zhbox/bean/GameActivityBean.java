package com.elrobex.zhbox.bean;

import java.util.List;

/** Game activities (gameActivity): a page of a game's activities. */
public class GameActivityBean {
    public List<ListBean> list;

    public static class ListBean {
        /**
         * This id is what activityDetails takes when a row is tapped.
         */
        public String id;
        public String title;
        public String start_time;
    }
}
