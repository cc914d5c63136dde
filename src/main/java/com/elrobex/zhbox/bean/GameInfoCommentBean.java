package com.elrobex.zhbox.bean;

/** Game comments (gameInfo_comment_list): a page of comments. */
public class GameInfoCommentBean {
}
