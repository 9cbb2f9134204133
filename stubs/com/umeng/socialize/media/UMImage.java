// Plain stand-in for the Umeng share SDK, not rebuilt: no registry serves it. Calls do nothing: the
// share board never opens and no share is sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
