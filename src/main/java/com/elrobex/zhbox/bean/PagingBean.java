package com.elrobex.zhbox.bean;

import java.util.List;

/** Paged list: the items of one page. */
public class PagingBean<T> {
    /**
     * Gson can build T only from the full generic type, e.g. PagingBean<GameBean>.
     */
    public List<T> list;
}
