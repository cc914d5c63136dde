package com.elrobex.zhbox.bean;

/** Activity details (activityDetails): one activity of a game. */
public class ActivityDetailsBean {
    /**
     * Gson fills the fields by name, so they must match the reply's keys.
     */
    public String title;
    public String content;
}
