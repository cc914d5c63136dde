package com.elrobex.zhbox.bean;

/** SMS code check (check_smscode): result of verifying a code. */
public class CheckSmscode {
}
