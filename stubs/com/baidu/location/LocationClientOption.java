// Plain stand-in for the Baidu Location SDK, not rebuilt: no registry serves it. LocationClient
// hands on the place the setting aibar.location gives; with no setting no location arrives.
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpanMillis) {
    }
}
