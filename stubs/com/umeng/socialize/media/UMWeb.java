// Plain stand-in for the Umeng share SDK, not rebuilt: no registry serves it. Calls do nothing: the
// share board never opens and no share is sent.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }
}
