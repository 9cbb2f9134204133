// Plain stand-in for the BeiZi ad SDK, not rebuilt: no registry serves it. No ad ever loads: a splash
// ad reports onAdFailedToLoad through the main looper.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);
}
