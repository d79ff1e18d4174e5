// Stand-in for Luban: compresses each image on a background thread and reports every file on the
// main thread (onStart, then onSuccess(File) or onError per image). Files smaller than ignoreBy KB
// are returned as they are; others are decoded down-sampled to at most 1280 px a side and written
// as JPEG (quality 60) to <cacheDir>/luban_disk_cache.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> todo = new ArrayList<>(paths);
        OnCompressListener l = listener;
        new Thread(() -> {
            for (String path : todo) {
                if (l != null) main.post(l::onStart);
                try {
                    File out = compress(new File(path));
                    if (l != null) main.post(() -> l.onSuccess(out));
                } catch (IOException | RuntimeException e) {
                    if (l != null) main.post(() -> l.onError(e));
                }
            }
        }, "luban").start();
    }

    private File compress(File src) throws IOException {
        if (!src.isFile()) throw new IOException("no such file: " + src);
        if (src.length() <= ignoreKb * 1024L) return src;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + src);
        // This stub picks the smallest power of two that brings the longer side to 1280 px or
        // below: 3000 px gives 4 (750 px), and 1600 px gives 2 (800 px). Luban instead picks the
        // sample from the aspect ratio and long-side bands, so it keeps a 1600 px square photo at
        // full size where this stub halves it.
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1280) sample *= 2;
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), d);
        if (bitmap == null) throw new IOException("cannot decode " + src);
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
