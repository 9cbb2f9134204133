// Plain stand-in for the Umeng share SDK, not rebuilt: no registry serves it. Calls do nothing: the
// share board never opens and no share is sent.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }
}
