// Working replacement of SmartRefreshLayout (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (a list). Pulling the content down from its top past the header's height
 * and letting go starts a refresh; pulling it up from its end past the footer's height, or
 * scrolling a RecyclerView content to its end, starts a load-more. The header or footer stays in
 * sight until finishRefresh / finishLoadMore. A header or footer given as a child in XML is used,
 * else the default creators (or the classic views) make one.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_DOWN = 1;
    private static final int DIRECTION_UP = -1;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop;
    private float mDownY;
    private int mDragDirection = DIRECTION_NONE;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    /**
     * The header drops back to its pull state and slides away at once. The library first has the
     * header show its finished state and waits a moment before hiding it.
     */
    @Override
    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.onStateChanged(RefreshInternal.STATE_PULL);
            animateTo(0);
        }
    }

    /**
     * As with finishRefresh, the footer hides at once here. The library first shows its finished
     * state and delays.
     */
    @Override
    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.onStateChanged(RefreshInternal.STATE_PULL);
            animateTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpParts();
    }

    private void setUpParts() {
        if (mHeader != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView((View) mHeader, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView((View) mFooter, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        // Load-more on reaching the end is wired up only when the content is a RecyclerView. The
        // library also detects the end of other scrolling content, such as a ListView.
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableLoadMore && !mRefreshing && !mLoading
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mContent) {
                width = child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
                height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            // The header sits just above the top and the footer just below the bottom, out of
            // sight until the offset moves them in.
            int childTop = child == mHeader ? top - height : child == mFooter ? bottom : top;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a drag; returns true while the drag pulls the header or footer. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = DIRECTION_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == DIRECTION_NONE && !mRefreshing && !mLoading) {
                    if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
                        mDragDirection = DIRECTION_DOWN;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !canContentScroll(1)) {
                        mDragDirection = DIRECTION_UP;
                    }
                    if (mDragDirection != DIRECTION_NONE) {
                        mDownY = ev.getY();
                        dy = 0;
                    }
                }
                if (mDragDirection != DIRECTION_NONE) {
                    // The content follows the finger at half its speed.
                    float offset = mDragDirection == DIRECTION_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    // The offset here stays at half the finger's travel, with no limit. The
                    // library damps the pull further once it passes the header's or footer's
                    // height and caps it at a maximum.
                    moveTo(offset);
                    RefreshInternal part = mDragDirection == DIRECTION_DOWN ? mHeader : mFooter;
                    part.onStateChanged(Math.abs(offset) >= ((View) part).getHeight()
                            ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection == DIRECTION_DOWN && mOffset >= ((View) mHeader).getHeight()) {
                    startRefresh();
                } else if (mDragDirection == DIRECTION_UP && -mOffset >= ((View) mFooter).getHeight()) {
                    startLoadMore();
                } else if (mDragDirection != DIRECTION_NONE) {
                    mHeader.onStateChanged(RefreshInternal.STATE_PULL);
                    mFooter.onStateChanged(RefreshInternal.STATE_PULL);
                    animateTo(0);
                }
                mDragDirection = DIRECTION_NONE;
                break;
            default:
                break;
        }
        return mDragDirection != DIRECTION_NONE;
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.onStateChanged(RefreshInternal.STATE_BUSY);
        animateTo(((View) mHeader).getHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        mFooter.onStateChanged(RefreshInternal.STATE_BUSY);
        animateTo(-((View) mFooter).getHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void animateTo(float offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, offset).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
