// Stand-in for czxing's ScanActivityDelegate: process-wide holder of the scan screen's callbacks.
package me.devilsen.czxing.view;

import android.app.Activity;
import android.content.Intent;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanActivityDelegate {
    private static final ScanActivityDelegate INSTANCE = new ScanActivityDelegate();
    private OnClickAlbumDelegate albumDelegate;

    public static ScanActivityDelegate getInstance() {
        return INSTANCE;
    }

    public interface OnScanDelegate {
        /** Every decoded frame. */
        void onScanResult(String result, BarcodeFormat format);

        /** The accepted result of a scan. */
        void onScanSuccess(String result, BarcodeFormat format);
    }

    public interface OnClickAlbumDelegate {
        void onClickAlbum(Activity activity);

        void onSelectData(int requestCode, Intent data);
    }

    public void setOnClickAlbumDelegate(OnClickAlbumDelegate delegate) { albumDelegate = delegate; }

    public OnClickAlbumDelegate getOnClickAlbumDelegate() { return albumDelegate; }
}
