package com.elrobex.zhbox.bean;

/** App config: the channel id, set by the Application at start. */
public class AppConfigModle {
    /**
     * Made eagerly, so getInstance needs no locking. channelID stays null until the Application
     * sets it.
     */
    private static final AppConfigModle INSTANCE = new AppConfigModle();

    private String channelID;

    public static AppConfigModle getInstance() {
        return INSTANCE;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }
}
