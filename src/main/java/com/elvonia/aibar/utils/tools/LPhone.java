package com.elvonia.aibar.utils.tools;

import android.content.Context;

public class LPhone {

    /**
     * dp to pixels on this screen, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
