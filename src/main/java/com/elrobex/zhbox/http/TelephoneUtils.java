package com.elrobex.zhbox.http;

import android.os.Build;

import java.util.UUID;

/**
 * A device id made from the build's fields, stable for one device and without permissions.
 */
public class TelephoneUtils {
    public static String getUniquePsuedoID() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // Each int hash is sign-extended into one 64-bit half of the UUID, so the same build
        // fields always give the same id.
        return new UUID(device.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
