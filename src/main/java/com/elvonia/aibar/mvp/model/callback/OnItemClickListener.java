package com.elvonia.aibar.mvp.model.callback;

import android.view.View;

/**
 * A click on a list item.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
