/*
 * Every getter and setter goes through prefs, which opens the private preferences file "setting";
 * string values go through get and put. Lists are stored as Gson JSON strings and read back by
 * getList. Setters use apply, so the next get sees the new value at once while the disk write
 * happens in the background.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's settings, kept in one preferences file: the saved login, the chosen and located
 * positions, and the search and city histories.
 */
public class SettingPrefUtil {
    private static final String FILE = "setting";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A key never written reads as "", so callers test for empty rather than null.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getLoginUid(Context context) {
        return get(context, "login_uid");
    }

    public static void setLoginUid(Context context, String uid) {
        put(context, "login_uid", uid);
    }

    /**
     * @return the time of the last login in milliseconds, -1 when it has expired
     */
    public static long getLoginLastTime(Context context) {
        // Returns -1 when no time has been saved yet.
        return prefs(context).getLong("login_last_time", -1);
    }

    public static void setLoginLastTime(Context context, long time) {
        prefs(context).edit().putLong("login_last_time", time).apply();
    }

    public static String getSaveUser(Context context) {
        return get(context, "save_user");
    }

    public static void setSaveUser(Context context, String user) {
        put(context, "save_user", user);
    }

    public static String getSavePassword(Context context) {
        return get(context, "save_password");
    }

    public static void setSavePassword(Context context, String password) {
        put(context, "save_password", password);
    }

    public static boolean getRemenberLogin(Context context) {
        // false until setRemenberLogin has stored a value.
        return prefs(context).getBoolean("remenber_login", false);
    }

    public static void setRemenberLogin(Context context, boolean remenber) {
        prefs(context).edit().putBoolean("remenber_login", remenber).apply();
    }

    public static void setJpushInitAliasAndTag(Context context, boolean init) {
        prefs(context).edit().putBoolean("jpush_init", init).apply();
    }

    /** The city located by the device. */
    public static String getSeekPosition(Context context) {
        return get(context, "seek_position");
    }

    public static void setSeekPosition(Context context, String city) {
        put(context, "seek_position", city);
    }

    /** The district located by the device. */
    public static String getPosareaPosition(Context context) {
        return get(context, "posarea_position");
    }

    public static void setPosareaPosition(Context context, String district) {
        put(context, "posarea_position", district);
    }

    /** The city the user chose. */
    public static String getCurrentPosition(Context context) {
        return get(context, "current_position");
    }

    public static void setCurrentPosition(Context context, String city) {
        put(context, "current_position", city);
    }

    /** The district the user chose. */
    public static String getCurrentPosareaPosition(Context context) {
        return get(context, "current_posarea_position");
    }

    public static void setCurrentPosareaPosition(Context context, String district) {
        put(context, "current_posarea_position", district);
    }

    public static ArrayList<String> getSearchlist(Context context) {
        return getList(context, "search_list");
    }

    public static void setSearchData(Context context, ArrayList<String> list) {
        // The whole list is rewritten each time, so the caller passes the full history, not one
        // new entry.
        put(context, "search_list", new Gson().toJson(list));
    }

    public static void delectSearchlist(Context context) {
        // Writing "" clears the history: getSearchlist then returns an empty list.
        put(context, "search_list", "");
    }

    public static ArrayList<String> getSelectCityData(Context context) {
        return getList(context, "select_city");
    }

    public static void setSelectCityData(Context context, ArrayList<String> list) {
        put(context, "select_city", new Gson().toJson(list));
    }

    private static ArrayList<String> getList(Context context, String key) {
        // The anonymous TypeToken subclass carries the generic type ArrayList<String> to Gson,
        // which a plain ArrayList.class would lose.
        ArrayList<String> list = new Gson().fromJson(get(context, key), new TypeToken<ArrayList<String>>() {
        }.getType());
        // For a missing key or a "" value Gson returns null, so the caller always gets a list it
        // can add to.
        return list == null ? new ArrayList<String>() : list;
    }
}
