// Plain stand-in for the Baidu Location SDK, not rebuilt: no registry serves it. The place comes
// from the setting aibar.location ("latitude,longitude,address", e.g.
// -Daibar.location=31.2304,121.4737,上海市黄浦区人民大道200号): each start() hands it to the
// registered listeners on the main thread, once (the option's scan span is not followed). With no
// setting no location ever arrives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "aibar.location";

    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null) {
            return;
        }
        String[] parts = setting.split(",", 3);
        BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : null);
        mHandler.post(() -> {
            // A listener may stop the client or unregister itself when it has its fix.
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    /** A fix not yet handed on is dropped. */
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
