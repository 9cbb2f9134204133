// Working replacement of SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {
}
