package com.elrobex.zhbox.bean;

/** Game activities (gameActivity): a page of a game's activities. */
public class GameActivityBean {
}
