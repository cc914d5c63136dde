package com.elrobex.zhbox.bean;

/** Short video (getShortVideoList): one video. */
public class VideoBean {
    public String title;
    /**
     * Uses the same key names as the movie fields of GameInfo.
     */
    public String movie;
    public String movie_img;
}
