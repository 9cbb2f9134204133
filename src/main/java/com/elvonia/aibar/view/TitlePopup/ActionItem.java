package com.elvonia.aibar.view.TitlePopup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * One entry of a title popup: an icon and a title.
 */
public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    /**
     * The last argument is accepted as the callers pass it (always ""); the entry does not use it.
     */
    public ActionItem(Context context, CharSequence title, int drawableId, String unused) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context, drawableId);
    }
}
