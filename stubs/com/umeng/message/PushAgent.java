// Plain stand-in for the Umeng push SDK, not rebuilt: no registry serves it. Calls do nothing and no
// push or alias answer ever arrives.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
    }
}
