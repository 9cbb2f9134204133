// Working replacement of SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** The pull-down header: a text for each state and a spinner while refreshing. */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉可以刷新", "释放立即刷新", "正在刷新...");
    }
}
