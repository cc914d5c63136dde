package com.elrobex.zhbox.bean;

/** Avatar upload (uploadImage): the whole upload response. */
public class ImageBean {
}
