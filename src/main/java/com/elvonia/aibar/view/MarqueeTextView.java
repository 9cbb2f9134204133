/*
 * Single-line text view that scrolls its text as a marquee; every constructor applies the marquee
 * settings, and always reporting focus lets the scroll run without real focus.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {

    /**
     * setMarqueeRepeatLimit treats -1 as repeating indefinitely.
     */
    private int marqueeNum = -1;// 跑马灯执行次数

    public MarqueeTextView(Context context) {
        super(context);

        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setAttr();
    }

    // 设置跑马灯执行次数
    public void setMarqueeNum(int num) {
        // Applied at once as well as stored, so it works on an already built view.
        marqueeNum = num;
        setMarqueeRepeatLimit(marqueeNum);
    }

    private void setAttr() {

        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeNum);
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
