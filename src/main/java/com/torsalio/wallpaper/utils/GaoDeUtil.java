/*
 * Builds and starts a route-planning intent for an external map app, checks whether packages are
 * installed, and measures straight-line distance between two coordinates through the AMap library.
 * openGaoDeNavi starts the activity without checking that the app exists, so the two install
 * checks are how a caller can test that first. The methods share no state and may be called in any
 * order.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GaoDeUtil {
    /**
     * 启动高德APP进行导航
     *
     * @param context
     * @param slat    :起始纬度
     * @param slon    ：起始经度
     * @param sname   ：起始点名称
     * @param dlat    ：终点纬度
     * @param dlon    ：终点经度
     * @param dname   ：终点名称
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("amapuri://route/plan?");
        // A start latitude of exactly 0 means "no start point"; slon is not checked. Names are
        // URI-encoded, while coordinates are appended as plain Java doubles such as 39.9.
        if (slat != 0) {
            stringBuilder.append("sname=").append(Uri.encode(sname)).append("&")
                    .append("slat=").append(slat).append("&")
                    .append("slon=").append(slon);
        }
        //未设置起点时，起点默认当前位置
        stringBuilder.append("&").append("dlat=").append(dlat).append("&")
                .append("dlon=").append(dlon).append("&")
                .append("dname=").append(Uri.encode(dname)).append("&")
                .append("dev=").append(0).append("&")
                .append("t=").append(0);

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Pinning the package means only that app can take the intent; if it is absent,
        // startActivity throws ActivityNotFoundException.
        i.setPackage("com.autonavi.minimap");
        i.setData(Uri.parse(stringBuilder.toString()));
        context.startActivity(i);

    }

    // 判断程序是否安装
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Walks the whole installed-package list and copies every name before one contains check,
        // whereas isGaodeMapInstalled looks up a single name directly.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断packageName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    //判断是否安装了高德地图app
    public static boolean isGaodeMapInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.autonavi.minimap", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static float getDistance(double startLat, double startLon, double endLat, double endLon) {
        // LatLng takes latitude first, so each point is built in (lat, lon) order.
        float distance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLon), new LatLng(endLat, endLon));
        return distance;
    }
}
