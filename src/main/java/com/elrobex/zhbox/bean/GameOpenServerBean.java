package com.elrobex.zhbox.bean;

/** Game server (gameOpenServer): one server opening of a game. */
public class GameOpenServerBean {
    public String server_name;
    /**
     * Kept as the reply's text and never parsed into a date.
     */
    public String start_time;
}
