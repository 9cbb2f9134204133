// Working replacement of ConvenientBanner (com.bigkoo.convenientbanner), written for this project.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bigkoo.convenientbanner.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages swiped one at a time (a horizontal RecyclerView that snaps to pages), with a row of
 * indicator images at the bottom: the focused image for the current page, the other for the rest.
 * When looping, swiping goes on past the last page to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private static final int LOOP_ROUNDS = 1000;

    public enum PageIndicatorAlign {
        /**
         * Only centring exists here, whereas the library's enum also offers ALIGN_PARENT_LEFT and
         * ALIGN_PARENT_RIGHT.
         */
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mIndicators;
    private final PageAdapter mAdapter = new PageAdapter();
    private List<T> mData = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private int[] mIndicatorIds;
    private boolean mCanLoop = true;
    private int mCurrent;
    private OnPageChangeListener mOnPageChangeListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.setAdapter(mAdapter);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onScrollStateChanged(recyclerView, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = mSnapHelper.findSnapView(mLayoutManager);
                    if (page != null) {
                        selectPage(mLayoutManager.getPosition(page));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = ScreenUtil.dip2px(context, 10);
        addView(mIndicators, indicatorParams);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        mCreator = holderCreator;
        mData = data;
        showFirstPage();
        return this;
    }

    /** Two drawables: the first for other pages, the second for the current one. */
    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        mIndicatorIds = indicatorIds;
        mIndicators.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            int padding = ScreenUtil.dip2px(getContext(), 4);
            dot.setPadding(padding, 0, padding, 0);
            mIndicators.addView(dot);
        }
        updateIndicators();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) mIndicators.getLayoutParams()).addRule(align.rule);
        mIndicators.requestLayout();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicators.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Unlike the library, this banner has no startTurning and never turns pages on a timer, so
     * looping only lets a swipe go on from the last page to the first.
     */
    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        showFirstPage();
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    private boolean looping() {
        return mCanLoop && mData.size() > 1;
    }

    /** A looping banner starts in the middle of its repeated pages, so it can go either way. */
    private void showFirstPage() {
        mAdapter.notifyDataSetChanged();
        mCurrent = looping() ? mData.size() * (LOOP_ROUNDS / 2) : 0;
        mLayoutManager.scrollToPosition(mCurrent);
        updateIndicators();
    }

    private void selectPage(int position) {
        if (position != mCurrent) {
            mCurrent = position;
            updateIndicators();
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(position % mData.size());
            }
        }
    }

    private void updateIndicators() {
        for (int i = 0; mIndicatorIds != null && i < mIndicators.getChildCount(); i++) {
            boolean current = i == mCurrent % mData.size();
            ((ImageView) mIndicators.getChildAt(i)).setImageResource(mIndicatorIds[current ? 1 : 0]);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            return mCreator.createHolder(page);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(mData.get(position % mData.size()));
        }

        @Override
        public int getItemCount() {
            return looping() ? mData.size() * LOOP_ROUNDS : mData.size();
        }
    }
}
