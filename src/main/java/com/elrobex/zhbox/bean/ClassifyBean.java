package com.elrobex.zhbox.bean;

import java.util.List;

/** Game categories (classify): the category list. */
public class ClassifyBean {
    public List<ListBean> list;

    /** One category: its id (the classId of gameClassInfo) and name. */
    public static class ListBean {
        /**
         * Held as a String; Gson also accepts a numeric value here.
         */
        public String id;
        public String name;
    }
}
