// Working replacement of ConvenientBanner's ScreenUtil (com.bigkoo.convenientbanner), written for this project.
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public class ScreenUtil {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
