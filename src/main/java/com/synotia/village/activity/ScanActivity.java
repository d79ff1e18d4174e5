/*
 * Extends the czxing scan screen to act on QR codes that hold JSON, read either by the camera or
 * from a gallery image. Camera results arrive in onScanSuccess. A gallery pick goes through
 * onClickAlbum, onActivityResult and decodeImage, which resolves the file path and passes it to
 * XQRCode. Both paths end in analysisResult: a "groupId" fetches and opens the village details, a
 * "userId" other than the current user opens that friend's page, and anything else just closes the
 * screen. The pending request is kept in disposable and disposed with the screen.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.synotia.village.http.HttpClient;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends me.devilsen.czxing.ScanActivity implements ScanActivityDelegate.OnScanDelegate, ScanActivityDelegate.OnClickAlbumDelegate {
    private static final int CODE_SELECT_IMAGE = 1;
    private Disposable disposable;
    private VillageViewModel viewModel;
    private LoginBean mLoginBean;
    private static final String TAG = "ScanActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The album delegate is set on the shared ScanActivityDelegate instance before
        // super.onCreate, so it is in place from the start of the base class's setup.
        ScanActivityDelegate.getInstance().setOnClickAlbumDelegate(this);
        super.onCreate(savedInstanceState);
        viewModel = new VillageViewModel(getApplication());
        mLoginBean = SPUtils.getLoginBean();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormat format) {
        Log.d(TAG, "  onScanSuccess:" + result);
        analysisResult(result);
    }

    @Override
    public void onScanResult(String result, BarcodeFormat format) {

    }

    @Override
    public void onSelectData(int type, Intent data) {

    }

    private void getVillageDetail(String groupId) {
        // The request is made on the io scheduler, and the result is delivered on the main thread
        // so the callbacks can start activities and show toasts.
        HttpClient.Builder.getZhiDService().getVillageDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), null, groupId)
                .subscribeOn(Schedulers.io())
                //切换回到主线程 处理请求结果
                .observeOn(AndroidSchedulers.mainThread())
                //执行请求，回调监听
                .subscribe(new Observer<VillageDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so onDestroy can dispose it if the screen
                        // closes before the reply.
                        disposable = d;
                    }

                    @Override
                    public void onNext(VillageDetail villageDetail) {
                        // The screen closes after opening the village details, and it also closes
                        // on error, so a group code never leaves the scanner open.
                        startActivity(new Intent(ScanActivity.this, VillageDetailActivity.class).putExtra("village", villageDetail.getVillageBean()));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    /**
     * 点击相册
     *
     * @param activity activity
     */
    @Override
    public void onClickAlbum(Activity activity) {
        // The pick starts from the activity passed in, so its result comes back to that activity's
        // onActivityResult with request code 1.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored and the scanner stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_SELECT_IMAGE) {
                Log.d("qrdebug", " onActivityResult uri:" + data.getData());
                decodeImage(data);
            }
        }
    }

    // 选择相册中的图片成功后的返回
    private void decodeImage(Intent data) {
        Uri uri = data.getData();
        Log.d("qrdebug", " decodeImage uri:" + uri);
        if (uri == null) {
            return;
        }

        // The DATA column gives the image's file path. If there is no row or no such column,
        // imgPath stays null and is passed on as null.
        String[] proj = {MediaStore.Images.Media.DATA};
        String imgPath = null;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, proj, null, null, null);
        if (cursor == null) {
            return;
        }

        boolean hasRow = cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(proj[0]);
        if (hasRow && columnIndex >= 0) imgPath = cursor.getString(columnIndex);

        // The cursor is closed before decoding, once the path has been copied out.
        cursor.close();
        // If the image cannot be decoded as a bitmap, nothing happens and the scanner stays open.
        if (BitmapUtil.getDecodeAbleBitmap(imgPath) == null) {
            return;
        }

        getAnalyzeQRCodeResult(imgPath);

    }

    public void analysisResult(String content) {
        // An empty result closes the screen without opening anything.
        if (content == null || content.equals("")) {
            finish();
            return;
        }
        try {
            // For example, {"groupId":"12"} fetches village 12 and returns, because that callback
            // does the closing. {"userId":"u1"} opens u1's page unless u1 is the logged-in user,
            // then closes. Text that is not JSON throws and only closes.
            JSONObject jsonObject = new JSONObject(content);
            // A missing key gives "", so a code with both keys is handled by groupId alone.
            String groupId = jsonObject.optString("groupId");
            String userId = jsonObject.optString("userId");
            if (!TextUtils.isEmpty(groupId)) {
                getVillageDetail(groupId);
                return;
            }
            if (!TextUtils.isEmpty(userId)) {
                if (!userId.equals(mLoginBean.getUserId())) {
                    startActivity(new Intent(ScanActivity.this, FriendDetailActivity.class).putExtra("user_id", userId));
                }
            }
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void getAnalyzeQRCodeResult(String imgPath) {
        XQRCode.analyzeQRCode(imgPath, new QRCodeAnalyzeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                // A decoded gallery image is handled exactly like a camera scan.
                analysisResult(result);
            }

            @Override
            public void onAnalyzeFailed() {
                // A failed decode only shows a toast; the screen stays open for another try.
                ToastUtil.showToast("解析结失败");
            }
        });
    }

}
