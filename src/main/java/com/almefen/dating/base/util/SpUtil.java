/*
 * Wraps private-mode SharedPreferences. The public key methods use the file named by
 * ESpKey.APP_DATA, while the environment and logger flags live in the file named by
 * ESpKey.DEVELOPER_DATA. Reads and writes branch on the runtime type of the default value or the
 * stored object. Every write goes through apply.
 */
package com.almefen.dating.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.almefen.dating.base.enumeration.ESpKey;

import java.util.Map;

public class SpUtil {

    /**
     * 删除一个指定key值的SP存储
     */
    public static void remove(Context ctx, String key) {
        SharedPreferences.Editor editor =
                ctx.getSharedPreferences(
                        ESpKey.APP_DATA.getKey(),
                        Context.MODE_PRIVATE
                ).edit();
        editor.remove(key);
        // apply updates memory at once and writes to disk in the background, returning without a
        // result.
        editor.apply();
    }

    public static boolean contains(Context ctx, String key) {
        return ctx.getSharedPreferences(
                ESpKey.APP_DATA.getKey(),
                Context.MODE_PRIVATE
        ).contains(key);
    }

    //* 清空所有数据
    public static void clear(Context ctx) {
        SharedPreferences.Editor editor =
                ctx.getSharedPreferences(
                        ESpKey.APP_DATA.getKey(),
                        Context.MODE_PRIVATE
                ).edit();
        editor.clear();
        // Clears only the APP_DATA file; developer flags survive.
        editor.apply();
    }

    // 返回所有的键值对
    //@param ctx
    //@return
    public static Map<String, ?> getAll(Context ctx) {
        return ctx.getSharedPreferences(
                ESpKey.APP_DATA.getKey(),
                Context.MODE_PRIVATE
        ).getAll();
    }

    /**
     * The default's runtime type picks the getter. A key stored under a different type makes
     * SharedPreferences throw ClassCastException. A default of any other type, or null, returns
     * null without reading.
     */
    private static Object get(Context ctx, String key, Object defaultObj, String spName) {
        SharedPreferences sp = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            // The cast unboxes through Integer because defaultObj is an Integer here.
            return sp.getInt(key, (int) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (long) defaultObj);
        } else return null;
    }

    private static void put(Context ctx, String key, Object object, String spName) {
        SharedPreferences.Editor editor =
                ctx.getSharedPreferences(
                        spName,
                        Context.MODE_PRIVATE
                ).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (int) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (long) object);
        } else {
            // Other types are saved as their toString text and read back only with a String
            // default. A null object matches no instanceof test and fails on toString with
            // NullPointerException.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(Context ctx, String key, Object defaultObj) {
        return get(ctx, key, defaultObj, ESpKey.APP_DATA.getKey());
    }

    public static void put(Context ctx, String key, Object object) {
        put(ctx, key, object, ESpKey.APP_DATA.getKey());
    }

    /**
     * 切换环境
     *
     * @param boo ；false-测试环境，true-生产环境
     */
    public static void switchEnvironment(Context context, boolean boo) {
        // Per the parameter docs, true (production) stores 0 and false (test) stores 1.
        put(context, "isTestEnvironment", boo ? 0 : 1, ESpKey.DEVELOPER_DATA.getKey());
    }

    public static int getCurrentEnvironment(Context context) {
        // Returns -1 when no environment was ever chosen. The Integer default makes the int cast
        // safe to unbox.
        return (int) get(context, "isTestEnvironment", -1, ESpKey.DEVELOPER_DATA.getKey());
    }

    public static boolean getIsLoggerEnable(Context ctx) {
        // Default false, so logging stays off until openLoggerEnable has run.
        return (boolean) get(ctx, "isDeveloper", false, ESpKey.DEVELOPER_DATA.getKey());
    }

    public static void openLoggerEnable(Context ctx) {
        // BaseLogUtils only picks this up on its next init or resetLoggable call.
        put(ctx, "isDeveloper", true, ESpKey.DEVELOPER_DATA.getKey());
    }
}
