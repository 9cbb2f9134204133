// Plain stand-in for the Baidu Location SDK, not rebuilt: no registry serves it. LocationClient
// hands on the place the setting aibar.location gives; with no setting no location arrives.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
