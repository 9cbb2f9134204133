package com.elvonia.aibar.host;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Host setting: a device answers Settings.System's ANDROID_ID (a key moved to Settings.Secure) with
 * its own id, which BleClient.init, run by BaseApplication.onCreate, requires; Robolectric's
 * settings hold none. This host has one fixed id.
 */
@Implements(Settings.System.class)
public class ShadowDeviceSettings extends ShadowSettings.ShadowSystem {
    static final String DEVICE_ID = "5f2c8e41a9d03b76";

    @Implementation
    protected static String getStringForUser(ContentResolver resolver, String name, int userHandle) {
        String value = ShadowSettings.ShadowSystem.getStringForUser(resolver, name, userHandle);
        return value == null && Settings.System.ANDROID_ID.equals(name) ? DEVICE_ID : value;
    }
}
