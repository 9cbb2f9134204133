// Plain stand-in for the Umeng share SDK, not rebuilt: no registry serves it. Calls do nothing: the
// share board never opens and no share is sent.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        return this;
    }

    public void open() {
    }

    public void share() {
    }
}
