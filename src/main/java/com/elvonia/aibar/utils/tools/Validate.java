package com.elvonia.aibar.utils.tools;

public class Validate {

    /**
     * The value, or def when the value is null or empty.
     */
    public static String isNullTodefault(String value, String def) {
        return value == null || value.trim().isEmpty() ? def : value;
    }
}
