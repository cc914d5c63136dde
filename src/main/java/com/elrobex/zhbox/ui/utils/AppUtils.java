package com.elrobex.zhbox.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Click throttling, installed-app checks and the install and settings screens.
 */
public class AppUtils {
    private static final long DOUBLE_CLICK_TIME = 500;
    /**
     * Starting at -500 means the first click is never taken as a double, even right after boot.
     */
    private static long lastClickTime = -DOUBLE_CLICK_TIME;

    /**
     * True when this click comes within 500 ms of the previous one.
     */
    public static boolean checkDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // One static time for all buttons. At 1000 and 1300 ms the second tap is a double. Because
        // the time moves on every tap, taps at 300 ms intervals keep being doubles after the
        // first.
        boolean isDouble = now >= lastClickTime && now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return isDouble;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty answers false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0: only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Opens the system installer for the apk through the app's FileProvider.
     */
    public static void installApk(Context context, String apkPath) {
        // The authority must match a provider declared as "<package>.fileprovider", and the file
        // must lie under its paths, or FileProvider throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Opens this app's page in the system settings, where a refused permission can be granted.
     */
    public static void openAppSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
