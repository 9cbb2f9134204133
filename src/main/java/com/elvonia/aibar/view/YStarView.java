/*
 * Draws a row of starCount equal square stars from a pair of drawables and maps touches back to a
 * rating. Each star's side is the content height, or 20 dp before layout, and the same starSize
 * serves onDraw and onTouchEvent, so a touch lands on the star drawn under it. Each star is drawn
 * empty, then the full drawable is drawn clipped to the part of it the rating covers. setStar must
 * be called before anything shows, since onDraw returns early while either drawable is null.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of star images showing a rating: full stars up to the rating, empty ones after it, and a
 * half star for a .5 rating when halves are allowed. With change on, tapping or dragging sets the
 * rating.
 */
public class YStarView extends View {
    /**
     * Starts at five; onMeasure multiplies by it and onDraw loops over it.
     */
    private int starCount = 5;
    private float rating;
    private boolean change = true;
    private boolean half = false;
    private Drawable starFull;
    private Drawable starEmpty;
    private OnStarChangeListener onStarChangeListener;

    public YStarView(Context context) {
        this(context, null);
    }

    public YStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
    }

    public void setRating(float rating) {
        // Clamped to 0..starCount, so with five stars 7 becomes 5 and -1 becomes 0; touch values
        // past either end of the row are clamped here too.
        this.rating = Math.max(0, Math.min(rating, starCount));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public void setStar(int fullResId, int emptyResId) {
        starFull = ContextCompat.getDrawable(getContext(), fullResId);
        starEmpty = ContextCompat.getDrawable(getContext(), emptyResId);
        requestLayout();
        invalidate();
    }

    private int starSize() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A content height of zero or less, as before layout, falls back to the 20 dp that
        // onMeasure asks for.
        return height > 0 ? height : (int) (20 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20 dp per star plus padding; at density 2 with five stars and no padding that
        // is 200 by 40 px, which resolveSize then fits to the parent's limits.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * starCount + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (starFull == null || starEmpty == null) {
            return;
        }
        int size = starSize();
        int top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * size;
            starEmpty.setBounds(left, top, left + size, top + size);
            starEmpty.draw(canvas);
            // The fraction of star i the rating covers: for rating 2.5, stars 0 and 1 get 1, star
            // 2 gets 0.5 and is clipped to its left half, and stars 3 and 4 get 0 and stay empty.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                starFull.setBounds(left, top, left + size, top + size);
                // save and restore keep this clip from narrowing the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                starFull.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!change) {
            return super.onTouchEvent(event);
        }
        // With size 40 and no padding, x 90 gives 2.25 stars; halves on gives ceil(4.5)/2 = 2.5,
        // halves off gives 3.
        float stars = (event.getX() - getPaddingLeft()) / starSize();
        // Whole stars round up; with halves on, a touch in a star's left half gives .5.
        float value = half ? (float) Math.ceil(stars * 2) / 2 : (float) Math.ceil(stars);
        setRating(value);
        if (onStarChangeListener != null) {
            // The listener gets the clamped rating, not the raw touch value.
            onStarChangeListener.onStarChange(rating);
        }
        // Down, move and up alike set the rating; returning true keeps the gesture's later events
        // coming, so a drag keeps updating it.
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
