/*
 * Calls onLoadMore when a RecyclerView settles with its last item fully visible and the most
 * recent scroll step had a positive dy. onScrolled stores the direction of each step, and
 * onScrollStateChanged checks it once the state turns idle. The layout manager must be a
 * LinearLayoutManager or a subclass, because of the cast.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    /**
     * 是否向上滑动
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的ItemPosition
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            // This counts the adapter's items, not only the visible ones, so the test below
            // compares against the last adapter index. With 20 items it fires only when index 19
            // is fully visible.
            int totalItemCount = manager.getItemCount();

            // 判断是否滚动到底部，并且是向上滑动
            if (lastVisibleItem == (totalItemCount -1) && isSlidingUpward) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the last step before idle matters, so a final step with a positive dy after earlier
        // negative ones still counts as upward.
        super.onScrolled(recyclerView, dx, dy);
        // 大于0表示正在向上滑动，小于等于0表示停止或向下滑动
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
