/*
 * Maps the newest-game reply, whose single game record sits nested under newsplaygame instead of
 * in a list.
 */
package com.elrobex.zhbox.bean;

/** Newest game (newsgame): the featured new game. */
public class NewGameBean {
    public NewsplaygameBean newsplaygame;

    public static class NewsplaygameBean {
        public String id;
        public String gamename;
        public String types;
        public String size;
        public String download;
        public String discount;
        public String logo;
        public String label;
    }
}
