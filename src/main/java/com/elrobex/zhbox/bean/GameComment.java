package com.elrobex.zhbox.bean;

/** Video comment (getVideoCommentList): one comment of a short video. */
public class GameComment {
}
