package com.elvonia.aibar.utils.tools;

import java.util.Collection;

public class ToolUtil {

    /**
     * True for null and for a list with no items.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
