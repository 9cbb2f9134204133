package com.elvonia.aibar.view.TitlePopup;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The action popup of TitlePopup listing organizations: as wide as the screen, so long names fit.
 */
public class OrganizationTitlePopup extends TitlePopup {
    public OrganizationTitlePopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
