package com.elvonia.aibar.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved values, in the SharedPreferences file the application names ("aibar_sp"). getInstance
 * (called by the application at start) gives it the context; a value is read back as the type it
 * was saved with, and lists are kept as JSON.
 */
public class SPUtils {

    private static final SPUtils instance = new SPUtils();
    private static SharedPreferences sp;

    private SPUtils() {
    }

    public static SPUtils getInstance(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Saves a String, Integer, Boolean, Float or Long; anything else is saved as its toString.
     */
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value saved under key, of the type of defValue, or defValue when there is none.
     */
    public static Object getData(String key, Object defValue) {
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static <T> void putListData(String key, List<T> list) {
        putData(key, new Gson().toJson(list));
    }

    /**
     * The list saved under key, or a new empty list; either can be added to.
     */
    public static <T> List<T> getListData(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = (String) getData(key, "");
        if (!json.isEmpty()) {
            Gson gson = new Gson();
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, cls));
            }
        }
        return list;
    }
}
