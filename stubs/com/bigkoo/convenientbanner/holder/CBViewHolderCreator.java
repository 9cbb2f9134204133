// Working replacement of ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner), written for this project.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Gives the page layout and makes a holder over each inflated page. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
