// Plain stand-in for the Baidu Location SDK, not rebuilt: no registry serves it. No location
// ever arrives.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
