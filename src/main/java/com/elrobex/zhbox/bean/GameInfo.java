/*
 * Maps a game's detail reply; every field is a string as the server sends it, except screenshots,
 * which is a list of strings.
 */
package com.elrobex.zhbox.bean;

import java.util.List;

/** Game details (gameInfo): the game and its fields. */
public class GameInfo {
    /**
     * The whole payload sits under this one nested record, so the screen reads the game's fields
     * from gameinfo, not from GameInfo itself.
     */
    public GameinfoBean gameinfo;

    public static class GameinfoBean {
        public String id;
        public String gamename;
        public String logo;
        public String android_url;
        public String android_pack;
        public String h5_url;
        public String movie;
        public String movie_img;
        public String plays;
        public String size;
        public String collect;
        public String label;
        public String appid;
        public String tag;
        public String tg_url;
        public String description;
        public String welfare;
        public String rebate;
        public String vip;
        public List<String> screenshots;
    }
}
