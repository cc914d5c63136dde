/*
 * Holds one page of game comments; each row keeps its like count and like state as strings, as
 * they arrive.
 */
package com.elrobex.zhbox.bean;

import java.util.List;

/** Game comments (gameInfo_comment_list): a page of comments. */
public class GameInfoCommentBean {
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String nick_name;
        public String content;
        public String like_count;
        public String is_like;
    }
}
