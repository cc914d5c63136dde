/*
 * Loads the image at url into imageView with Glide's defaults, tied to the given context.
 */
package com.elrobex.zhbox.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void setImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
