package com.elrobex.zhbox.bean;

/** Fiction (getFictionUrl): the novel page address. */
public class FictionBean {
    /**
     * Null if the reply lacks novel_url, since Gson leaves absent fields unset.
     */
    public String novel_url;
}
