/*
 * Takes a location fix from the Baidu location SDK in GCJ-02 coordinates and uploads longitude and
 * latitude, stopping the client after every fix. start builds a fresh client and listener whenever
 * it is not already started. The listener hands fixes to updateUserLocation, which uploads the
 * first fix and, after that, only fixes far enough from the last uploaded one. The singleton keeps
 * lastLocation across start and stop, so distance is measured against the last upload since
 * process start.
 */
package com.solvotix.common.component;

import android.location.Location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

import rxhttp.wrapper.param.RxHttp;

public class LocationManager {
    private LocationClient locationClient;
    private LocationReceiver locationListener;
    private boolean started;
    /**
     * The last fix that was uploaded; null until the first fix arrives.
     */
    private BDLocation lastLocation = null;

    private LocationManager() {

    }

    private static LocationManager instance;

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        // Guards against a second client while one is running; stop clears the flag.
        if (started) {
            return;
        }
        this.locationClient = new LocationClient(Utils.getApp());
        //定位初始化
        LocationClientOption option = new LocationClientOption();
        //注册监听函数
        locationListener = new LocationReceiver();
        locationClient.registerLocationListener(locationListener);

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("gcj02");//国测局坐标

        // Together with stop at the end of each callback, each start call yields at most one
        // handled fix.
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIgnoreKillProcess(false);
        option.setOpenGps(false);
        locationClient.setLocOption(option);
        //开启定位
        locationClient.restart();
        started = true;
    }


    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            updateUserLocation(bdLocation);
        }
    }

    /**
     * Returns longitude, latitude and a "province,city,district" text with nulls blanked, e.g. a
     * null province, city "X" and district "Y" give ",X,Y"; null input gives null.
     */
    private String[] extractLocationInfo(BDLocation bdLocation) {
        if (bdLocation != null) {
            String longitudestr = String.valueOf(bdLocation.getLongitude());
            String latitudestr = String.valueOf(bdLocation.getLatitude());
            //省份信息
            String province = bdLocation.getProvince();
            if (province == null) {
                province = "";
            }
            //城市信息
            String city = bdLocation.getCity();
            if (city == null) {
                city = "";
            }
            //区县信息
            String district = bdLocation.getDistrict();
            if (district == null) {
                district = "";
            }
            String address = province.concat(",").concat(city).concat(",").concat(district);
            return new String[]{
                    longitudestr,
                    latitudestr,
                    address
            };
        }
        return null;
    }

    private void updateUserLocation(BDLocation bdLocation) {
        //进行用户位置更新
        FxLog.printLogD("MDLocationManager", "updateUserLocation");
        // The first non-null fix after process start is always uploaded; after that, distance
        // decides.
        if (lastLocation == null && bdLocation != null) {
            String[] info = extractLocationInfo(bdLocation);
            lastLocation = bdLocation;
            if (info != null) {
                if (info.length > 1) {
                    uploadLocation(info[0], info[1]);
                }
            }
        } else if (lastLocation != null && bdLocation != null) {
            float[] results = new float[1];
            // distanceBetween writes meters into results[0]; a move of 0.01 degrees of latitude is
            // about 1110 m, which passes the threshold.
            Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(), bdLocation.getLatitude(), bdLocation.getLongitude(), results);
            //如果偏移距离大于500米,则上报坐标
            if (results[0] > 500F) {
                String[] info = extractLocationInfo(bdLocation);
                lastLocation = bdLocation;
                if (info != null) {
                    if (info.length > 1) {
                        uploadLocation(info[0], info[1]);
                    }
                }
            }
        }
        // Runs on every callback, even when nothing was uploaded, so the client is stopped after
        // each fix.
        stop();
    }

    private void uploadLocation(String longitudestr, String latitudestr) {
        FxLog.printLogD("MDLocationManager", "longitudestr:" + longitudestr + "-latitudestr:" + latitudestr);
        // Fire-and-forget: retry(2) allows three attempts and the response is not read.
        RxHttp.postEncryptForm("/userArea/update_Useritude")
                .add("longitudestr", longitudestr)
                .add("latitudestr", latitudestr)
                .asResponse(String.class)
                .retry(2)
                .subscribe();
    }

    public void stop() {
        FxLog.printLogD("MDLocationManager", "destory");
        // Cleared first so start works again even if the client never started; the listener is
        // unregistered only when the client was running.
        started = false;
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            if (locationListener != null)
                locationClient.unRegisterLocationListener(locationListener);
        }
    }
}
