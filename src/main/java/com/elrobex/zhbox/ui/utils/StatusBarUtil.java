package com.elrobex.zhbox.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode. Light mode gives white icons, dark mode dark icons.
 */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the bar's colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Draws the content under a transparent status bar.
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        setColor(activity, Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        // OR keeps the flags already set. LAYOUT_FULLSCREEN puts content under the bar, and
        // LAYOUT_STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setDarkStatusWhite(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR gives dark icons and clearing it gives white ones. Other flags are
        // kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightMode(Activity activity) {
        setDarkStatusWhite(activity, false);
    }

    public static void setDarkMode(Activity activity) {
        setDarkStatusWhite(activity, true);
    }

    /**
     * Below API 23 the icons stay white, so a coloured bar stands in for the light one.
     */
    public static void set44StatusBackgroundColor(Activity activity, int color) {
        setColor(activity, color);
    }

    /**
     * The status bar's height in pixels.
     */
    public static int getStatusBarHeight(Activity activity) {
        // A platform dimension; 0 if this system has none.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
