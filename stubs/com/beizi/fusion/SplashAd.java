// Plain stand-in for the BeiZi ad SDK, not rebuilt: no registry serves it. No ad ever loads: a splash
// ad reports onAdFailedToLoad through the main looper a moment later, as a failed ad request does.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The error code given with every failure: there is no ad to load. */
    private static final int ERROR_NO_AD = -1;
    /** How long the failing ad request takes. */
    private static final long REQUEST_MILLIS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, ViewGroup adContainer, View skipView, String adUnitId,
                    final AdListener listener, long totalTimeMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_NO_AD);
            }
        }, REQUEST_MILLIS);
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    /** Drops a failure report not yet delivered. */
    public void cancel(Context context) {
        mHandler.removeCallbacksAndMessages(null);
    }

    /** The splash ad's small window carried on into the next screen; with no ad there is none. */
    public static class SplashClickEye {

        public SplashClickEye(Context context, String adUnitId) {
        }
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeAnimationFinish();

        void isSupportSplashClickEye(boolean isSupport);
    }
}
