package com.elrobex.zhbox.bean;

import java.util.List;

/** Game list page (fist / popularityList / firstCharge / sendVip): a page of games. */
public class FistBean {
    /**
     * One type serves four endpoints, so all their pages must share this shape.
     */
    public List<GameBean> list;
}
