/*
 * Gives the current display width in pixels from the context's resources.
 */
package com.elrobex.zhbox.ui.utils;

import android.content.Context;

public class DisplayUtil {
    public static int getWindowsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
