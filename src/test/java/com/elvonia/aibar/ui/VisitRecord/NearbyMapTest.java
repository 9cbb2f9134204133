/*
 * Places the worker through the LocationClient.LOCATION_PROPERTY system property, given as
 * latitude, longitude and address. It answers the three back-end calls the nearby screen makes and
 * checks that the map request carries the city, district and latitude of that fix. Hotel markers
 * are found by their text inside the map view. Tapping one opens ClockInStatisticsHActivity and
 * sends selectHotelDetail with that hotel's id and isAgreement. A second test installs a package
 * named MapUtil.PN_GAODE_MAP in the shadow package manager to check map-app detection.
 */
package com.elvonia.aibar.ui.VisitRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.clockin.ClockInStatisticsHActivity;
import com.elvonia.aibar.ui.store.ScreenHarness;
import com.elvonia.aibar.utils.MapUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The nearby map where the location setting (aibar.location) puts the worker: the hotels around
 * are markers, and a tapped one opens that hotel's visits.
 */
public class NearbyMapTest extends ScreenHarness {

    @After
    public void clearLocation() {
        // The property is process-wide, so it is cleared after each test; otherwise a later test
        // would still get a location fix.
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
    }

    @Test
    public void aNearbyHotelsMarkerOpensItsVisits() throws Exception {
        // Comma-separated latitude, longitude and address. The city and district the request must
        // carry both match the start of this address.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2304,121.4737,上海市黄浦区人民大道200号");
        answer("selectClockType", "{'retCode':0,'clockType':[{'value':'签到'}]}");
        answer("selectLoginUserMessage", "{'retCode':0,'todayHotelCount':0}");
        // Two hotels, with isAgreement 1 and 2. The second one is the hotel tapped below.
        answer("mapInformation", "{'retCode':0,'pmsAgDevops':["
                + "{'id':'h1','name':'海景酒店','isAgreement':'1','latitude':'31.2311','longitude':'121.4752'},"
                + "{'id':'h2','name':'山景酒店','isAgreement':'2','latitude':'31.2290','longitude':'121.4720'}]}");
        NearbyActivity screen = open(intent(NearbyActivity.class));
        assertEquals("上海市黄浦区人民大道200号", text(screen, R.id.location_text));
        JSONObject asked = sent("mapInformation");
        assertEquals("上海市", asked.getString("city"));
        assertEquals("黄浦区", asked.getString("area"));
        assertEquals(31.2304, asked.getDouble("latitude"), 0);

        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.map_view).findViewsWithText(found, "山景酒店", View.FIND_VIEWS_WITH_TEXT);
        // The text view found sits inside the marker layout, so its parent is the marker that
        // holds the state label and is tapped.
        View marker = (View) found.get(0).getParent();
        // The hotel with isAgreement 2 shows this state label.
        assertEquals("洽谈中", ((TextView) marker.findViewById(R.id.state)).getText().toString());
        tap(marker);
        assertEquals(ClockInStatisticsHActivity.class, follow(screen).getClass());
        JSONObject detail = sent("selectHotelDetail");
        assertEquals("h2", detail.getString("id"));
        assertEquals("2", detail.getString("isAgreement"));
    }

    @Test
    public void anInstalledMapAppIsFoundForNavigation() {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = MapUtil.PN_GAODE_MAP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        assertTrue(MapUtil.isGdMapInstalled());
        // Only one package was installed, so the other map app must read as absent.
        assertFalse(MapUtil.isBaiduMapInstalled());
    }
}
