package com.elrobex.zhbox.bean;

/** H5 games (getH5): a page of H5 games. */
public class H5GameListBean {
}
