// Stand-in for Baidu's GeoCoder (a map server): answers from its input, on a later turn of the main
// thread, as the real one answers after the request call has returned.
// Reverse: the address is built from the coordinates: city "<floor lat>N<floor lng>E市",
//   district from the first decimals, street from the next two, number from the next two.
// Forward: a non-empty address maps to the device position (setting "village.location") plus an
//   offset of up to +-0.05 degrees per axis taken from the hash of city + address.
// destroy() releases the coder: a request in flight then gets no answer.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** {city, district, street, streetNumber} for a position. */
    public static String[] addressOf(double lat, double lng) {
        long a = Math.round(Math.abs(lat) * 100000) % 100000, b = Math.round(Math.abs(lng) * 100000) % 100000;
        return new String[]{
                String.format(Locale.US, "%d%s%d%s市", (long) Math.floor(Math.abs(lat)), lat < 0 ? "S" : "N",
                        (long) Math.floor(Math.abs(lng)), lng < 0 ? "W" : "E"),
                String.format(Locale.US, "%d%d区", a / 10000, b / 10000),
                String.format(Locale.US, "%02d%02d路", a / 100 % 100, b / 100 % 100),
                String.format(Locale.US, "%d号", (a % 100) * 100 + b % 100)};
    }

    public boolean geocode(GeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        if (destroyed || l == null) return false;
        GeoCodeResult r = new GeoCodeResult();
        if (TextUtils.isEmpty(option.address)) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double[] p = LocationClient.settingPosition();
            int h = ((option.city == null ? "" : option.city) + option.address).hashCode();
            r.location = new LatLng(p[0] + ((h & 0xffff) / 65535.0 - 0.5) * 0.1,
                    p[1] + (((h >>> 16) & 0xffff) / 65535.0 - 0.5) * 0.1);
        }
        handler.post(() -> {
            if (!destroyed) l.onGetGeoCodeResult(r);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        if (destroyed || l == null) return false;
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        if (option.location == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LatLng p = option.location;
            String[] a = addressOf(p.latitude, p.longitude);
            ReverseGeoCodeResult.AddressComponent c = new ReverseGeoCodeResult.AddressComponent();
            c.city = a[0];
            c.district = a[1];
            c.street = a[2];
            c.streetNumber = a[3];
            double[] d = LocationClient.settingPosition();
            c.distance = String.valueOf(Math.round(distanceMetres(d[0], d[1], p.latitude, p.longitude)));
            r.detail = c;
        }
        handler.post(() -> {
            if (!destroyed) l.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r1 = Math.toRadians(lat1), r2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((r2 - r1) / 2), 2)
                + Math.cos(r1) * Math.cos(r2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
