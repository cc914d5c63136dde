package com.elrobex.zhbox.bean;

import java.util.List;

/** Home page (homeInfo): banner slides and the hot game list. */
public class HomeBean {
    public List<BannerBean> banner;
    public List<GamelistBean> gamelist;

    public static class BannerBean {
        /**
         * gid ties a banner slide to its game and is held as a string.
         */
        public String gid;
        public String slide_pic;
    }

    public static class GamelistBean extends GameBean {
    }
}
