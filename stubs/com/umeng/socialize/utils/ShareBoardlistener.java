// Plain stand-in for the Umeng share SDK, not rebuilt: no registry serves it. Calls do nothing: the
// share board never opens and no share is sent.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
