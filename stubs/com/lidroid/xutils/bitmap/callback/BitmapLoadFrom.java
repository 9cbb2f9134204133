// Working replacement of xUtils' BitmapLoadFrom (com.lidroid.xutils.bitmap.callback), written for this project.
package com.lidroid.xutils.bitmap.callback;

/** Where a loaded bitmap came from. */
public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
