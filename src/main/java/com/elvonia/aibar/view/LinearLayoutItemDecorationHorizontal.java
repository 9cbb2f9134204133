package com.elvonia.aibar.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal list spacing: a gap of the given size in pixels right of every item but the last.
 */
public class LinearLayoutItemDecorationHorizontal extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearLayoutItemDecorationHorizontal(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
