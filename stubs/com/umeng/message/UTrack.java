// Plain stand-in for the Umeng push SDK, not rebuilt: no registry serves it. Calls do nothing and no
// push or alias answer ever arrives.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
