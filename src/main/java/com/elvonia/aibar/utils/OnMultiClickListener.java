package com.elvonia.aibar.utils;

import android.view.View;

/**
 * A click listener that lets through one click a second: a second tap within a second of the last
 * one that went through is dropped, so a double tap does not act twice.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
