/*
 * Shrinks ViewPager pages by their distance from the centre, so the current page is drawn full
 * size and its neighbours smaller. Every branch scales both axes by 1 - 0.1 × |position|: position
 * 0 gives 1.0, -0.5 gives 0.95, 1 gives 0.9 and 3 gives 0.7.
 */
package com.elvonia.aibar.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

//implements PageTransformer，重写transformPage方法
public class ZoominPagerTransFormer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View page, float position) {
        // The factor has no floor, so farther pages keep shrinking; at position -10 it reaches 0.
        if (position < -1) {
            // [-Infinity,-1)
            float scaleFactor = (float) (1 + 0.1 * position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position <= 0) {
            // [-1,0]
            // position=-1.0~0 -> scaleFactor=0.9~1  缩放
            float scaleFactor = (float) (1 + 0.1 * position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position <= 1) {
            // (0,1]
            float scaleFactor = (float) (1 - 0.1 * position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position > 1) {
            // (1,+Infinity]
            float scaleFactor = (float) (1 - 0.1 * position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }

}
