/*
 * Banner image loader that draws each banner item with Glide, cross-fading into a fitted image,
 * with placeholder and error icons.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // FIT_XY stretches whatever drawable Glide delivers to fill the view, after fitCenter has
        // already scaled the bitmap.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // icon2 shows while loading and icon1 if the load fails; RESOURCE keeps only the
        // transformed result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);

    }



}
