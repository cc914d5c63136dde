package com.elrobex.zhbox.bean;

import java.util.List;

/** Home recommendations (topRecomment): the recommended list. */
public class TopRecommentBean {
    public List<ListBean> list;

    /**
     * Has no fields of its own, so rows map exactly like GameBean.
     */
    public static class ListBean extends GameBean {
    }
}
