package com.elvonia.aibar.view;

import android.content.Context;

/**
 * The confirmation dialog of CommonDialog under the name these screens use.
 */
public class CommonDialog3 extends CommonDialog {
    public CommonDialog3(Context context) {
        super(context);
    }
}
