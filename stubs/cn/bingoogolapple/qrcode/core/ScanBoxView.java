// Plain stand-in for BGAQRCode-Android's ScanBoxView (the scan frame over the camera), not rebuilt:
// no registry serves the library. It keeps the tip text and draws nothing.
package cn.bingoogolapple.qrcode.core;

public class ScanBoxView {
    private String mTipText = "";

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
    }
}
