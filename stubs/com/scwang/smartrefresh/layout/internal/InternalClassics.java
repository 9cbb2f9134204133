// Working replacement of SmartRefreshLayout's classic header/footer base (com.scwang.smartrefresh 1.x), written for this project.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * A row with a spinner and a line of text; the text follows the state the layout reports, the
 * spinner shows while busy.
 */
public abstract class InternalClassics extends LinearLayout implements RefreshInternal {
    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;
    private final String[] mStateTexts;

    protected InternalClassics(Context context, AttributeSet attrs, String... stateTexts) {
        super(context, attrs);
        mStateTexts = stateTexts;
        setGravity(Gravity.CENTER);
        int padding = dp(14);
        setPadding(0, padding, 0, padding);
        // Only a spinner and a title are built here; the library's classic header and footer also
        // show an arrow image, and the header a last-update line.
        mProgressView = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(10);
        addView(mProgressView, progressParams);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTitleText);
        onStateChanged(STATE_PULL);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onStateChanged(int state) {
        mTitleText.setText(mStateTexts[state]);
        mProgressView.setVisibility(state == STATE_BUSY ? VISIBLE : GONE);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }
}
