package com.elrobex.zhbox.ui.utils;

import android.content.Context;

public class ScreenUtils {
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
