package com.elrobex.zhbox.bean;

/** Home ad image (homeBanner): one image and its game. */
public class HomeImgBean {
    /**
     * A single object despite the name list, not an array.
     */
    public ListBean list;

    public static class ListBean {
        public String gid;
        public String slide_pic;
    }
}
