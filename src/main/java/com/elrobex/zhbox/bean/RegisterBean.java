package com.elrobex.zhbox.bean;

/** Register (register): the registration result. */
public class RegisterBean {
}
