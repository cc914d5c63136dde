package com.elrobex.zhbox.bean;

/** Collected game (myCollect): one game of the user's collection. */
public class MyCollectBean {
    /**
     * Here the game id is gid, not id as in GameBean.
     */
    public String gid;
    public String gamename;
    public String logo;
    public String types;
}
