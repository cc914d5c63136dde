package com.elrobex.zhbox.bean;

/** Server opening (openServer): one server opening. */
public class OpenServiceBean {
}
