// Working replacement of ConvenientBanner's OnPageChangeListener (com.bigkoo.convenientbanner), written for this project.
package com.bigkoo.convenientbanner.listener;

import android.support.v7.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    /** The page (index into the data) that the banner settled on. */
    void onPageSelected(int index);
}
