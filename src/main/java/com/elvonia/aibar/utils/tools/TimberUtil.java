package com.elvonia.aibar.utils.tools;

import timber.log.Timber;

public class TimberUtil {

    /**
     * Sends Timber's logging to the Android log, once.
     */
    public static void setLogAuto() {
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
