package com.elrobex.zhbox.bean;

/** Hot search (hostReach): the hot search words. */
public class HostSreach {
    /**
     * Only the row type; each hot word arrives as one keyword.
     */
    public static class DataBean {
        public String keyword;
    }
}
