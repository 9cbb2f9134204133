// Working replacement of xUtils' BitmapDisplayConfig (com.lidroid.xutils.bitmap), written for this project.
package com.lidroid.xutils.bitmap;

/** How a loaded bitmap is shown; every load here uses the one default way: at its full size. */
public class BitmapDisplayConfig {
}
