// Working replacement of XSnow's SpCache (com.vise.xsnow.cache), written for this project.
package com.vise.xsnow.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept as text in the app's shared preferences file "SpCache". */
public class SpCache {
    private final SharedPreferences mPreferences;

    public SpCache(Context context) {
        mPreferences = context.getSharedPreferences("SpCache", Context.MODE_PRIVATE);
    }

    /** Keeps the value's text (String.valueOf). */
    public void put(String key, Object value) {
        mPreferences.edit().putString(key, String.valueOf(value)).apply();
    }

    public String get(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
