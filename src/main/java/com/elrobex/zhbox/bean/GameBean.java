package com.elrobex.zhbox.bean;

/** Game (gamelist / gameSearchList): one game of a list. */
public class GameBean {
    /**
     * Subclasses add per-list fields; renaming a field here changes the mapping of every list.
     */
    public String id;
    public String gamename;
    public String logo;
    public String types;
    public String discount;
    public String label;
}
