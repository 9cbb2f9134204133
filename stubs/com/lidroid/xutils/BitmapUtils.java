// Working replacement of xUtils' BitmapUtils (com.lidroid.xutils), written for this project; Glide does the loading.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

/** Loads bitmaps from addresses (through Glide, with its caches) and reports them to a callback. */
public class BitmapUtils {
    private final Context mContext;
    private final BitmapDisplayConfig mDisplayConfig = new BitmapDisplayConfig();

    public BitmapUtils(Context context) {
        mContext = context;
    }

    /** The callback, not this, puts the bitmap into the container. */
    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        final BitmapLoadFrom[] from = {BitmapLoadFrom.URI};
        // Only the end of a load reaches the callback. xUtils also calls the callback's start and
        // progress hooks, but this stub reports nothing before the bitmap or the failure arrives.
        Glide.with(mContext).asBitmap().load(uri).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                from[0] = dataSource == DataSource.MEMORY_CACHE ? BitmapLoadFrom.MEMORY_CACHE
                        : dataSource == DataSource.REMOTE || dataSource == DataSource.LOCAL ? BitmapLoadFrom.URI
                        : BitmapLoadFrom.DISK_CACHE;
                return false;
            }
        }).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callBack.onLoadCompleted(container, uri, resource, mDisplayConfig, from[0]);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callBack.onLoadFailed(container, uri, errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
