// Working replacement of BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library), written for this project.
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * The adapter that the library lets rows be dragged and swiped in; this project turns neither on,
 * so it is the plain quick adapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
