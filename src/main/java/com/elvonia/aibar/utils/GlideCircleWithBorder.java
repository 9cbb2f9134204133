/*
 * A Glide BitmapTransformation that crops the centred square, paints it as a circle through a
 * clamped shader, then strokes the border just inside the circle's edge. Border width and colour
 * together decide updateDiskCacheKey, equals and hashCode, so Glide's caches treat two instances
 * with the same values as one transformation.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the middle square of the picture cut to a circle, ringed by a border of
 * the given width (dp) and colour.
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // Converted once to pixels; for example, 2 dp on a density-3 screen gives 6 px.
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the size follows the source's shorter side. For
        // example, 400x300 gives size 300, x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createBitmap(source, x, y, size, size),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so the radius is cut by half the width to keep the
        // whole border inside the bitmap; for example, size 300 with a 6 px border gives radius
        // 147.
        canvas.drawCircle(r, r, r - borderWidth / 2, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name, width and colour make the key, so cached results drawn with another
        // border are not reused.
        messageDigest.update(("GlideCircleWithBorder" + borderWidth + "/" + borderColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return Float.floatToIntBits(borderWidth) * 31 + borderColor;
    }
}
