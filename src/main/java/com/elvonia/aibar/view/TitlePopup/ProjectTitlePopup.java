package com.elvonia.aibar.view.TitlePopup;

import android.content.Context;

/**
 * The action popup of TitlePopup under the name these screens use.
 */
public class ProjectTitlePopup extends TitlePopup {
    public ProjectTitlePopup(Context context, int width, int height) {
        super(context, width, height);
    }
}
