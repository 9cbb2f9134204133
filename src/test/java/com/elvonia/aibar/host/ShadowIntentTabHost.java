package com.elvonia.aibar.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: replaces Robolectric's own TabHost shadow, which never starts intent tabs, with an
 * empty one, so the real TabHost runs and HomeActivity's tabs host their activities.
 */
@Implements(TabHost.class)
public class ShadowIntentTabHost extends ShadowViewGroup {
}
