package com.pridezo.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pridezo.BaseApplication;

/**
 * Gets a single location fix from the Baidu location SDK, stores the address, city and coordinates
 * in static fields of BaseApplication, and reports longitude and latitude as strings to a
 * callback. startLocation stores the callback, starts the client and sets its options. The
 * listener stops the client on its first result, so each call yields at most one fix. getInstance
 * is not synchronized, and the constructor is public, so each instance registers its own listener.
 */
public class LocationClientUtil {

    /**
     * Only the most recent callback is kept; calling startLocation again replaces the earlier one.
     */
    private MyLocationCallBack callBack;

    public interface MyLocationCallBack {
        void returnLngLat(String lng, String lat);
    }

    private LocationClient mLocationClient;

    private static LocationClientUtil locationClientUtil;

    public static LocationClientUtil getInstance() {
        if (locationClientUtil == null) {
            locationClientUtil = new LocationClientUtil();
        }

        return locationClientUtil;
    }

    public LocationClientUtil() {
        mLocationClient = new LocationClient(BaseApplication.getInstance().getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    public void startLocation(MyLocationCallBack callBack) {
        this.callBack = callBack;
        // The options are applied after start, on the already started client.
        mLocationClient.start();
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // Asks for periodic fixes every 5000 ms, but the listener stops the client after the first
        // one.
        option.setScanSpan(5000);

        mLocationClient.setLocOption(option);

    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping first ensures that one startLocation call produces a single result.
            mLocationClient.stop();
            if (null != location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Double.MIN_VALUE in either coordinate means there is no usable fix; the fields
                // are then cleared, while city keeps its earlier value.
                if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {

                    BaseApplication.addrStr = location.getAddrStr();
                    BaseApplication.city = location.getCity();

                    BaseApplication.longitude = Double.toString(longitude);
                    BaseApplication.latitude = Double.toString(latitude);
                } else {

                    BaseApplication.addrStr = "";
                    BaseApplication.longitude = "";
                    BaseApplication.latitude = "";
                }
                // After a failed fix the callback receives empty strings; a null location skips
                // the callback entirely.
                if (callBack != null) {
                    callBack.returnLngLat(BaseApplication.longitude,
                            BaseApplication.latitude);
                }

            }
            return;
        }
    }

}
