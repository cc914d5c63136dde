package com.elrobex.zhbox.bean;

/** Liked games (like): the games list. */
public class LikeBean {
}
