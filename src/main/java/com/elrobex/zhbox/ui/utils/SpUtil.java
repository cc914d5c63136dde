/*
 * Keeps the session and other saved strings in one private preferences file, reached through
 * static accessors. Every accessor uses the static sp field, so init must run first. Each setter
 * writes one key with apply, and each getter falls back to an empty string or false.
 */
package com.elrobex.zhbox.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session and the app's saved values, in one preferences file. init runs at start.
 */
public class SpUtil {
    /**
     * Null until init runs, so any getter or setter called earlier throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("zhbox", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply commits in memory at once and writes to disk in the background, so an immediately
        // following read already sees the value.
        sp.edit().putString(key, value).apply();
    }

    /**
     * True while a user is logged in.
     */
    public static boolean isLoggedIn() {
        // The login flag is stored under the key "exit"; true means logged in, and false is the
        // default before any login.
        return sp.getBoolean("exit", false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        sp.edit().putBoolean("exit", loggedIn).apply();
    }

    public static String getUserId() {
        // An empty string means no user has been saved.
        return sp.getString("userId", "");
    }

    public static void setUserId(String userId) {
        put("userId", userId);
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static String getPhone() {
        return sp.getString("phone", "");
    }

    public static void setPhone(String phone) {
        put("phone", phone);
    }

    public static void setNick(String nick) {
        put("nick", nick);
    }

    public static String getUserName() {
        return sp.getString("userName", "");
    }

    public static void setUserName(String userName) {
        put("userName", userName);
    }

    public static void setHeaderUrl(String headerUrl) {
        put("headerUrl", headerUrl);
    }

    public static void setFiction_url(String url) {
        put("fictionUrl", url);
    }

    /**
     * The recent search keywords, newest first, one a line.
     */
    public static String getHistory() {
        return sp.getString("history", "");
    }

    public static void setHistory(String history) {
        put("history", history);
    }

    public static String getIdcardverify() {
        return sp.getString("idcardverify", "");
    }
}
