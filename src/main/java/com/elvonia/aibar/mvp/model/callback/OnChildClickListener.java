package com.elvonia.aibar.mvp.model.callback;

import android.view.View;

/**
 * A click on a child row inside a group row of a list.
 */
public interface OnChildClickListener {

    void success(View view, int childPosition, int groupPosition);
}
