/*
 * Checks which of three map apps are installed, converts coordinates between the BD-09 and GCJ-02
 * systems, and launches driving route plans in those apps through their URI schemes. Only the
 * Baidu launcher converts its inputs, treating them as GCJ-02 and passing them through
 * gaoDeToBaidu. In all three launchers a start latitude of exactly 0 means no start point. Each
 * launcher sets the target package, so callers should check the matching isXxxInstalled method
 * first.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.elvonia.aibar.base.BaseApplication;

public class MapUtil {

    //高德地图包名
    public final static String PN_GAODE_MAP = "com.autonavi.minimap";
    //百度地图包名
    public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    //腾讯地图包名
    public final static String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 判断 高德地图 是否安装
     *
     * @return
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断 百度地图 是否安装
     *
     * @return
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断 腾讯地图 是否安装
     *
     * @return
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 判断应用是否已安装
     *
     * @param packageName 包名
     * @return
     */
    private static boolean isInstallPackage(String packageName) {
        // Other apps' data folders are not visible to this app: ask the package manager, which
        // sees the map apps named in the manifest's <queries>.
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, and that is the
            // only exception turned into false.
            BaseApplication.Companion.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度转高德
     *
     * @param bdLat 百度纬度
     * @param bdLon 百度经度
     * @return
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        // Element 0 comes from z·cos(theta), the longitude axis, and element 1 from the latitude
        // axis, so this array is ordered longitude then latitude, while gaoDeToBaidu returns
        // latitude first.
        double[] gd_lat_lon = new double[2];
        double xPi = Math.PI * 3000.0 / 180.0;
        // The BD-09 offsets are removed before converting to polar form; z is the radius and theta
        // the angle, and each is nudged by a small term taken from the other axis.
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 高德转百度
     *
     * @param gdLat 高德纬度
     * @param gdLon 高德经度
     * @return
     */
    private static double[] gaoDeToBaidu(double gdLat, double gdLon) {
        // Reverses bdToGaoDe: the polar radius and angle get the nudges added, then the offsets
        // are added back after converting to Cartesian. Element 0 is latitude and element 1 is
        // longitude, the order openBaiDuNavi reads.
        double[] bd_lat_lon = new double[2];
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gdLon, y = gdLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        bd_lat_lon[0] = z * Math.sin(theta) + 0.006;
        bd_lat_lon[1] = z * Math.cos(theta) + 0.0065;

        return bd_lat_lon;
    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02) 的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bd_lat_lng
     * @return
     */
    public static LatLng BD09ToGCJ02(LatLng bd_lat_lng) {
        // 将 BD-09 坐标转换成 GCJ-02 坐标
        double xPi = Math.PI * 3000.0 / 180.0;
        // Same steps as bdToGaoDe, but the result is returned as a LatLng, so the constructor
        // fixes the latitude and longitude order.
        double x = bd_lat_lng.longitude - 0.0065;
        double y = bd_lat_lng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);

        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);

        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即 谷歌、高德 转 百度
     *
     * @param gg_lat_lng
     * @return
     */
    public static LatLng GCJ02ToBD09(LatLng gg_lat_lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gg_lat_lng.longitude, y = gg_lat_lng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        // Offsets are added after the polar conversion, mirroring BD09ToGCJ02. Applying one and
        // then the other returns close to the input but not exactly it, because the nudges are
        // evaluated at different points.
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new LatLng(bd_lat, bd_lng);
    }

    /**------------------------掉起导航------------------------**/

    public static void openGaoDeNavi(Context context, double sourcrLat, double sourcrLng, String startName, double downLat, double downLng, String endName) {

        // Start fields are appended only when sourcrLat is non-zero; names go through Uri.encode
        // so spaces and non-ASCII text survive in the query.
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?sourceApplication=maxuslife");
        if (sourcrLat != 0) {
            stringBuffer.append("&sname=")
                    .append(Uri.encode(startName))
                    .append("&slat=")
                    .append(sourcrLat)
                    .append("&slon=")
                    .append(sourcrLng);
        }
        stringBuffer.append("&dlat=").append(downLat)
                .append("&dlon=").append(downLng)
                .append("&dname=").append(Uri.encode(endName))
                .append("&dev=0")
                .append("&t=0");

        // Setting the package keeps the VIEW intent from resolving to another app; if Gaode is
        // absent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage(PN_GAODE_MAP);

        context.startActivity(intent);

    }

    public static void openTencentMap(Context context, double sourcrLat, double sourcrLng, String startName, double downLat, double downLng, String endName) {
        // Tencent takes each point as a single "lat,lng" value in fromcoord and tocoord rather
        // than as separate fields.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        if (sourcrLat != 0) {
            stringBuffer.append("&from=")
                    .append(Uri.encode(startName))
                    .append("&fromcoord=")
                    .append(sourcrLat)
                    .append(",")
                    .append(sourcrLng);
        }
        stringBuffer.append("&to=").append(Uri.encode(endName))
                .append("&tocoord=").append(downLat)
                .append(",").append(downLng);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage(PN_TENCENT_MAP);

        context.startActivity(intent);
    }

    public static void openBaiDuNavi(Context context, double sourcrLat, double sourcrLng, String startName, double downLat, double downLng, String endName) {
        // The destination is treated as GCJ-02 and converted to BD-09; destion[0] is latitude and
        // destion[1] is longitude.
        double[] destion = gaoDeToBaidu(downLat, downLng);
        downLat = destion[0];
        downLng = destion[1];
        //build URI
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?mode=driving&");

        // The start point is converted only when present, that is, when sourcrLat is non-zero.
        if (sourcrLat != 0) {
            double[] dA = gaoDeToBaidu(sourcrLat, sourcrLng);
            sourcrLat = dA[0];
            sourcrLng = dA[1];

            // Each Baidu endpoint is one value of the form latlng:lat,lng|name:encoded-name, and
            // the '|' itself is left unencoded.
            stringBuffer.append("origin=latlng:").append(sourcrLat).append(",").append(sourcrLng).append("|name:").append(Uri.encode(startName));
        }

        stringBuffer.append("&destination=latlng:").append(downLat)
                .append(",").append(downLng)
                .append("|name:").append(Uri.encode(endName));

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage(PN_BAIDU_MAP);

        context.startActivity(intent);
    }
}
