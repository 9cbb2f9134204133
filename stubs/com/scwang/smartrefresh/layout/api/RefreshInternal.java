// Working replacement of SmartRefreshLayout's header/footer contract (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * A header or footer view of SmartRefreshLayout. The layout tells it the state of the pull.
 */
public interface RefreshInternal {
    /** Pulled less than the view's height: letting go does nothing. */
    int STATE_PULL = 0;
    /** Pulled past the view's height: letting go starts the refresh or load. */
    int STATE_RELEASE = 1;
    /** The refresh or load is running. */
    int STATE_BUSY = 2;

    void onStateChanged(int state);

    void setPrimaryColors(int... colors);
}
