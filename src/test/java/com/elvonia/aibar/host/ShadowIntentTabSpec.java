package com.elvonia.aibar.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host setting: an empty TabSpec shadow, so the real TabSpec keeps its intent content. */
@Implements(TabHost.TabSpec.class)
public class ShadowIntentTabSpec {
}
