package com.elrobex.zhbox.bean;

/** Comment like (comment_like / cancel_comment_like): result of a like toggle. */
public class CommentLikeBean {
    /**
     * A string, so parse it before doing any arithmetic on the count.
     */
    public String like_count;
}
