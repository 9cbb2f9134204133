// Working replacement of xUtils' BitmapLoadCallBack (com.lidroid.xutils.bitmap.callback), written for this project.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/** Told, on the main thread, how a load for a view ended; it puts the bitmap in the view itself. */
public abstract class BitmapLoadCallBack<T extends View> {

    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from);

    /** drawable is the failure image, if one was configured (none is here). */
    public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
