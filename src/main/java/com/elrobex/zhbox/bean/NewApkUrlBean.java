package com.elrobex.zhbox.bean;

/** Update (updateUrl): the new apk download. */
public class NewApkUrlBean {
}
