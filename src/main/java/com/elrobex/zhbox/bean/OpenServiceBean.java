package com.elrobex.zhbox.bean;

/** Server opening (openServer): one server opening. */
public class OpenServiceBean {
    /**
     * The game id is gid, not id; the server fields match GameOpenServerBean.
     */
    public String gid;
    public String gamename;
    public String logo;
    public String server_name;
    public String start_time;
}
