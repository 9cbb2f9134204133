/*
 * Gets one location fix for a clock-in. start builds a Baidu location client that asks for an
 * address, GPS and bd09ll coordinates, registers this object as its listener and calls refresh,
 * which shows a waiting text and starts the client. onReceiveLocation copies the address,
 * longitude and latitude, shows the address and stops the client, so each refresh yields one
 * answer. start must run before refresh.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Context;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Where a clock-in record is made: the location client's answer, shown in the screen's location
 * row and kept for the request.
 */
class ClockLocation extends BDAbstractLocationListener {
    String address;
    double longitude;
    double latitude;
    private LocationClient client;
    private TextView shown;

    void start(Context context, TextView shown) {
        this.shown = shown;
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(this);
        refresh();
    }

    void refresh() {
        shown.setText("正在定位...");
        client.start();
    }

    void stop() {
        // stop may be called before start, when no client exists yet.
        if (client != null) {
            client.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location changes neither the kept values nor the row.
        if (location == null || shown == null) {
            return;
        }
        address = location.getAddrStr();
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        shown.setText(address);
        client.stop();
    }
}
