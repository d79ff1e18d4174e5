// Stand-in for czxing's scan screen. There is no camera here: the screen shows a placeholder and
// an album button (-> OnClickAlbumDelegate). A camera frame handed to onPreviewFrame is decoded
// with zxing core; a decoded text goes to this activity when it implements OnScanDelegate
// (onScanResult, then onScanSuccess).
package me.devilsen.czxing;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanActivityDelegate;

public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setText("未检测到相机，可从相册选择二维码");
        hint.setTextColor(Color.WHITE);
        root.addView(hint, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.START));
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(v -> {
            ScanActivityDelegate.OnClickAlbumDelegate d = ScanActivityDelegate.getInstance().getOnClickAlbumDelegate();
            if (d != null) d.onClickAlbum(this);
        });
        root.addView(album, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** A camera frame: decoded with zxing core; returns false when it holds no code. */
    public boolean onPreviewFrame(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)));
        Result r;
        try {
            r = new MultiFormatReader().decode(image, hints);
        } catch (Exception e) {
            // a clean image of a code, as a pure barcode
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                r = new MultiFormatReader().decode(image, hints);
            } catch (Exception e2) {
                return false;
            }
        }
        onDecoded(r.getText(), BarcodeFormat.of(r.getBarcodeFormat()));
        return true;
    }

    protected void onDecoded(String text, BarcodeFormat format) {
        if (!(this instanceof ScanActivityDelegate.OnScanDelegate)) return;
        ScanActivityDelegate.OnScanDelegate d = (ScanActivityDelegate.OnScanDelegate) this;
        d.onScanResult(text, format);
        d.onScanSuccess(text, format);
    }
}
