// Working replacement of youth Banner 1.4's OnBannerListener (com.youth.banner), written for this project.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The image at this index of the banner's images was tapped. */
    void OnBannerClick(int position);
}
