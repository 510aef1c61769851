// Replacement for the AMap location SDK's AMapLocationClient, written for this build: no
// positioning; once started it reports, on the main thread, a location whose city comes from the
// system property amap.city (default 北京市). An empty setting reports error code 12
// (no location). Unless the option asks for one fix, the fix repeats every two seconds until
// stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            String city = System.getProperty("amap.city", "北京市");
            if (listener != null) {
                listener.onLocationChanged(city.isEmpty() ? new AMapLocation(null, 12) : new AMapLocation(city, 0));
            }
            if (option.onceLocation) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
