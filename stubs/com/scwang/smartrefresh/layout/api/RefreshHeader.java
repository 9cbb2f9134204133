// Working replacement of SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.api;

/** The view shown above the content while pulling down to refresh. */
public interface RefreshHeader extends RefreshInternal {
}
