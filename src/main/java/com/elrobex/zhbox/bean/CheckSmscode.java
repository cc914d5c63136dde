package com.elrobex.zhbox.bean;

/** SMS code check (check_smscode): result of verifying a code. */
public class CheckSmscode {
    /** The account and the token forget_password asks for. */
    public String id;
    /**
     * Null if the reply omits it, since Gson leaves absent keys unset.
     */
    public String token;
}
