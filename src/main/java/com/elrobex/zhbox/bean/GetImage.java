package com.elrobex.zhbox.bean;

/** Image (getImg): an image for the requested type. */
public class GetImage {
}
