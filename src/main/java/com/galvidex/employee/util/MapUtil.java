/*
 * Builds a driving-route deep link for the Baidu or Gaode map app and opens it in that app alone.
 * The route starts at the given point, or the start is left out of the link when both of its
 * coordinates are 0, so the map app plans from its own current position. Each build method creates
 * the link text and passes it to one shared launcher, which targets a single package. The install
 * checks let a caller find out beforehand which app can take the link.
 */
package com.galvidex.employee.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.galvidex.employee.app.App;

/**
 * Driving navigation in the Baidu or Gaode (AMap) map apps. A start point of 0, 0 with an empty
 * name means "from where I am": the start is then left out and the map app uses the current
 * position. Coordinates are GCJ-02.
 */
public class MapUtil {

    private static final String PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PACKAGE_GAODE_MAP = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PACKAGE_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PACKAGE_GAODE_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * exception is the "absent" answer.
     */
    private static boolean isInstalled(String packageName) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        // The start is dropped only when both coordinates are 0; for example (0, 116.4) is still
        // sent as the origin.
        if (sLat != 0 || sLon != 0) {
            uri.append("&origin=latlng:").append(sLat).append(",").append(sLon)
                    .append("|name:").append(Uri.encode(sName));
        }
        // The destination is always present, and src names the calling app.
        uri.append("&destination=latlng:").append(dLat).append(",").append(dLon)
                .append("|name:").append(Uri.encode(dName))
                .append("&src=").append(context.getPackageName());
        startMap(context, uri.toString(), PACKAGE_BAIDU_MAP);
    }

    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        // Uses the same both-zero rule as the Baidu link, so slat, slon and sname are added
        // together or not at all.
        if (sLat != 0 || sLon != 0) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLon)
                    .append("&sname=").append(Uri.encode(sName));
        }
        // dev=0: the coordinates are already GCJ-02; t=0: by car.
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
                .append("&dname=").append(Uri.encode(dName))
                .append("&dev=0&t=0");
        startMap(context, uri.toString(), PACKAGE_GAODE_MAP);
    }

    private static void startMap(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package keeps the link from going to another app; if that app is not
        // installed, startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
