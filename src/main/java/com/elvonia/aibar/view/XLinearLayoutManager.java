/*
 * A LinearLayoutManager with nothing added: the constructor hands context, orientation and the
 * reverse-layout flag straight to the parent.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager under the name GoodsProgrammeActivity uses.
 */
public class XLinearLayoutManager extends LinearLayoutManager {
    public XLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
