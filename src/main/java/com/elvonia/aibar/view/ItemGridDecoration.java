/*
 * Reserves a strip of dividerWidth pixels to the right of and below each cell in getItemOffsets.
 * onDraw then paints those strips behind the cells with the one fill paint set up in the
 * constructor.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider lines of the given width in pixels and colour resource, drawn right of and under
 * every cell.
 */
public class ItemGridDecoration extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public ItemGridDecoration(Context context, int dividerWidth, int colorRes) {
        this.dividerWidth = dividerWidth;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets both strips, including the last column and the last row, so the grid
        // also has a line along its right and bottom edges.
        outRect.set(0, 0, dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each edge is pushed out by the cell's margin so the lines sit outside the margins,
            // not over them.
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // Vertical strip that runs on to bottom + dividerWidth to fill the corner where it
            // meets the horizontal strip; e.g. right 100, bottom 200, width 2 fills x 100 to 102,
            // y top to 202.
            c.drawRect(right, top, right + dividerWidth, bottom + dividerWidth, paint);
            c.drawRect(left, bottom, right, bottom + dividerWidth, paint);
        }
    }
}
