// Working replacement of SmartRefreshLayout's DefaultRefreshHeaderCreator (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of every SmartRefreshLayout that declares none of its own. */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
