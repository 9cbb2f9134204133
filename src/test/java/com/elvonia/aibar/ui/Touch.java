package com.elvonia.aibar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Taps as a finger does: lays a screen or dialog out on a 1080 x 1920 px phone and touches the
 * middle of the view showing the words (or of the view with the id); the touch goes to whichever
 * view under that point takes it (the words' own view or a parent).
 */
public final class Touch {
    private Touch() {
    }

    public static void touch(Activity screen, String words) {
        View window = layOut(screen.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        tap(window, find(window, words), words);
    }

    /** The dialog is laid out as high as it shows (at most the phone's height). */
    public static void touch(Dialog dialog, String words) {
        View window = layOut(dialog.getWindow().getDecorView(), View.MeasureSpec.AT_MOST);
        tap(window, find(window, words), words);
    }

    public static void touch(Activity screen, int id) {
        View window = layOut(screen.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        tap(window, screen.findViewById(id), screen.getResources().getResourceEntryName(id));
    }

    /** The view under root that shows the words (not text typed into a field), or null. */
    public static View find(View root, String words) {
        if (root instanceof TextView && !(root instanceof EditText) && words.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View layOut(View window, int heightMode) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, heightMode));
        window.layout(0, 0, 1080, window.getMeasuredHeight());
        return window;
    }

    private static void tap(View window, View shown, String what) {
        if (shown == null || !shown.isShown() || shown.getWidth() == 0 || shown.getHeight() == 0) {
            throw new AssertionError(what + " is not shown");
        }
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
