package com.elvonia.aibar.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first: BaseActivity adds each one it creates and removes it when
 * it is destroyed, so the last one is the screen in front.
 */
public class ActivityStackManager {

    private static final ActivityStackManager manager = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getManager() {
        return manager;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The screen in front, or null when there is none.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open screen and empties the stack.
     */
    public void exitApp(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Asks the screen's handler to show a text: a message whose what is the view's id and whose
     * arg1 is the string's id. No handler, no message.
     */
    public static void updateUI(Handler handler, int viewId, int stringId) {
        if (handler != null) {
            handler.obtainMessage(viewId, stringId, 0).sendToTarget();
        }
    }
}
