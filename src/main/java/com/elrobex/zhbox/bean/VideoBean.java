package com.elrobex.zhbox.bean;

/** Short video (getShortVideoList): one video. */
public class VideoBean {
}
