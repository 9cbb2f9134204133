/*
 * Callback handed the Bitmap once an image has been obtained.
 */
package com.elvonia.aibar.core.net;

import android.graphics.Bitmap;

public interface OnGetImageResultListener {
    public void onGetImageResult(Bitmap bmp);
}
