package com.elvonia.aibar.mvp.model.callback;

import android.view.View;

/**
 * A long click on a list item.
 */
public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);
}
