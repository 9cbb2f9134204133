// Plain stand-in for the BeiZi ad SDK, not rebuilt: no registry serves it. No ad ever loads: a splash
// ad reports onAdFailedToLoad through the main looper.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {

    public static void init(Context context, String appId) {
    }
}
