// Working replacement of SmartRefreshLayout's DefaultRefreshFooterCreator (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the footer of every SmartRefreshLayout that declares none of its own. */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
