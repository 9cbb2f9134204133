// Working replacement of SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.support.annotation.ColorRes;

/**
 * What the refresh and load-more listeners are handed: the layout that called them.
 */
public interface RefreshLayout {

    /** Called when the user pulls the content down and lets go. */
    void setOnRefreshListener(OnRefreshListener listener);

    /** Ends a refresh: the header slides back out of sight. */
    void finishRefresh();

    /** Ends a load-more: the footer slides back out of sight. */
    void finishLoadMore();

    /** Background (first) and text (second) colours of the header and footer, as colour resources. */
    void setPrimaryColorsId(@ColorRes int... colorIds);
}
