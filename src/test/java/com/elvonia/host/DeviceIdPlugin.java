package com.elvonia.host;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Host setting: a phone has an Android ID, which BleClient.init reads in BaseApplication.onCreate;
 * Robolectric's device has none, so one is set before the application is created. It lies outside
 * the app's package, which tests may name as instrumented.
 */
public class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Settings.System.putString(null, Settings.System.ANDROID_ID, "robolectric0001");
    }
}
