/*
 * Loads an image from a URL into an ImageView through the xUtils BitmapUtils loader. On success
 * the loaded bitmap is set on the view; on failure the view shows the fixed icon2 mipmap instead.
 */
package com.elvonia.aibar.core.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.elvonia.aibar.R;

public class DownLoadImageUtil {

    public void downloadShopImg(String url, final ImageView iv, Context context)
    {
        // A new BitmapUtils is built from the given context on every call, so no loader state is
        // shared between calls.
        BitmapUtils bitmapUtils=new BitmapUtils(context);
        bitmapUtils.display(iv, url, new BitmapLoadCallBack<View>()
        {
            @Override
            public void onLoadCompleted(View view, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom from) {
                iv.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(View view, String s, Drawable drawable) {
                iv.setImageResource(R.mipmap.icon2);
            }
        });
    }
}
