package com.elvonia.aibar.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size and density, read once at start by the application.
 */
public enum DisplayManager {
    INSTANCE;

    private DisplayMetrics metrics;

    public void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }
}
