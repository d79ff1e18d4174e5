// Stand-in for Matisse's picker screen: a grid of the device's MediaStore images of the chosen
// types (newest first); tap to select (numbered when countable, up to maxSelectable), "确定"
// returns the file paths; "拍照" takes one picture through the system camera into a file
// shared by the given FileProvider authority and returns it.
package com.zhihu.matisse.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MIMES = "matisse_mimes";
    public static final String EXTRA_COUNTABLE = "matisse_countable";
    public static final String EXTRA_MAX = "matisse_max";
    public static final String EXTRA_ORIENTATION = "matisse_orientation";
    public static final String EXTRA_SCALE = "matisse_scale";
    public static final String EXTRA_CAPTURE = "matisse_capture";
    public static final String EXTRA_CAPTURE_PUBLIC = "matisse_capture_public";
    public static final String EXTRA_AUTHORITY = "matisse_authority";
    private static final int REQUEST_CAPTURE = 24;
    public static ImageEngine engine = new GlideEngine();
    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private Button confirm;
    private BaseAdapter adapter;
    private File captureFile;
    private int max;
    private boolean countable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        setRequestedOrientation(in.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        max = Math.max(1, in.getIntExtra(EXTRA_MAX, 1));
        countable = in.getBooleanExtra(EXTRA_COUNTABLE, false);
        load(in.getStringArrayListExtra(EXTRA_MIMES));
        int cell = getResources().getDisplayMetrics().widthPixels / 3;
        int thumb = Math.max(1, Math.round(cell * in.getFloatExtra(EXTRA_SCALE, 0.5f)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("取消");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText(uris.isEmpty() ? "没有图片" : "选择图片");
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f));
        if (in.getBooleanExtra(EXTRA_CAPTURE, false)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> capture());
            bar.addView(camera);
        }
        confirm = new Button(this);
        confirm.setOnClickListener(v -> {
            List<String> p = new ArrayList<>();
            for (int i : selected) p.add(paths.get(i));
            finishWith(p);
        });
        bar.addView(confirm);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() { return uris.size(); }

            @Override
            public Object getItem(int position) { return uris.get(position); }

            @Override
            public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convert, ViewGroup parent) {
                FrameLayout f = (FrameLayout) convert;
                if (f == null) {
                    f = new FrameLayout(MatisseActivity.this);
                    f.setLayoutParams(new AbsListView.LayoutParams(MATCH_PARENT, cell));
                    ImageView iv = new ImageView(MatisseActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    f.addView(iv, MATCH_PARENT, MATCH_PARENT);
                    TextView mark = new TextView(MatisseActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(0xFF1E8AE8);
                    mark.setPadding(12, 4, 12, 4);
                    f.addView(mark, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                engine.loadThumbnail(MatisseActivity.this, thumb, (ImageView) f.getChildAt(0), uris.get(position));
                TextView mark = (TextView) f.getChildAt(1);
                int order = selected.indexOf(position);
                mark.setVisibility(order < 0 ? View.GONE : View.VISIBLE);
                mark.setText(countable ? String.valueOf(order + 1) : "✓");
                return f;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((p, v, position, id) -> toggle(position));
        root.addView(grid, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f));
        setContentView(root);
        refresh();
    }

    private void load(List<String> mimes) {
        String sel = null;
        String[] args = null;
        if (mimes != null && !mimes.isEmpty()) {
            sel = MediaStore.Images.Media.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(mimes.size(), "?")) + ")";
            args = mimes.toArray(new String[0]);
        }
        String[] proj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, sel, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)));
                paths.add(c.getString(1));
            }
        } catch (RuntimeException ignored) {
            // no readable media store: an empty grid
        }
    }

    private void toggle(int position) {
        Integer p = position;
        if (selected.contains(p)) {
            selected.remove(p);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(p);
        }
        refresh();
    }

    private void refresh() {
        confirm.setText("确定(" + selected.size() + "/" + max + ")");
        confirm.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void capture() {
        Intent in = getIntent();
        File dir = in.getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            if (dir == null) throw new IllegalStateException("no picture directory");
            dir.mkdirs();
            captureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            Uri captureUri = FileProvider.getUriForFile(this, in.getStringExtra(EXTRA_AUTHORITY), captureFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION), REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null) {
            finishWith(Collections.singletonList(captureFile.getAbsolutePath()));
        }
    }

    private void finishWith(List<String> p) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(p)));
        finish();
    }
}
