// Working replacement of SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the list is scrolled to its end, or pulled up past the footer there. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
