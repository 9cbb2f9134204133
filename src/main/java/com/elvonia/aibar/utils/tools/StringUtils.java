package com.elvonia.aibar.utils.tools;

import android.widget.TextView;

public class StringUtils {

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Shows the text; null shows nothing.
     */
    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }
}
