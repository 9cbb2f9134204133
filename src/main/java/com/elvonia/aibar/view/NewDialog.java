package com.elvonia.aibar.view;

import android.content.Context;

/**
 * The confirmation dialog of CommonDialog under the name these screens use.
 */
public class NewDialog extends CommonDialog {
    public NewDialog(Context context) {
        super(context);
    }
}
