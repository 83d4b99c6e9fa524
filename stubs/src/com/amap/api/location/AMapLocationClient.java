// Stand-in for the AMap location SDK's client (no location service here): once started it delivers one
// device fix, a fixed location, to its listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable deliverFix = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        // The AMap client keeps delivering fixes at the set interval unless once-location is set;
        // this stub posts one fix per start, whatever the options say.
        handler.post(deliverFix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliverFix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation();
        location.latitude = 30.274085;
        location.longitude = 120.155070;
        location.country = "中国";
        location.province = "浙江省";
        location.city = "杭州市";
        location.district = "西湖区";
        location.street = "文三路";
        location.streetNum = "1号";
        location.cityCode = "0571";
        location.adCode = "330106";
        location.address = location.province + location.city + location.district + location.street + location.streetNum;
        return location;
    }
}
