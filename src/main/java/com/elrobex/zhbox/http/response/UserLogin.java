package com.elrobex.zhbox.http.response;

/** Login (userLogin): the logged-in user and session token. */
public class UserLogin {
    public String id;
    /**
     * Null if the reply omits it, since Gson skips absent keys.
     */
    public String token;
    public String mobile;
    public String nick_name;
    public String username;
    public String icon_url;
}
