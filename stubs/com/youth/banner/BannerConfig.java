// Working replacement of youth Banner 1.4's BannerConfig (com.youth.banner), written for this project.
package com.youth.banner;

public class BannerConfig {
    /** A row of round dots, the current page's dot filled. */
    public static final int CIRCLE_INDICATOR = 1;
}
