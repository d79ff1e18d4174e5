// Stand-in for Baidu's LocationClient. The device position comes from the system property
// "village.location" = "lat,lng" (default "30.0,120.0"). start() posts one fix to the main thread
// and, with a scan span of 1000 ms or more, another after each span until stop(), as the real
// client scans; requestLocation() posts one more.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            requestLocation();
            if (started) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    /** The configured device position as {latitude, longitude}. */
    public static double[] settingPosition() {
        String[] p = System.getProperty("village.location", "30.0,120.0").split(",");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return new double[]{30.0, 120.0};
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        requestLocation();
        if (option.scanSpan >= 1000) handler.postDelayed(scan, option.scanSpan);
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(() -> {
            if (!started) return;
            double[] p = settingPosition();
            String city = option.needAddress ? GeoCoder.addressOf(p[0], p[1])[0] : null;
            BDLocation location = new BDLocation(p[0], p[1], city);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }
}
