/*
 * Shows one QR image whose source depends on the int extra "web_url". Value 1 shows the logged-in
 * user's own code, with nickname and region and a menu for switching style. Value 2 shows a
 * village's code from the serialized "village" extra, and value 3 shows a group chat's code from
 * the "group" extra. showUrl loads the server image and remembers its URL so sharing can pass it
 * on, while saving renders the whole card view to a bitmap once storage permission is granted. The
 * style switch replaces the server image with a locally generated code that encodes the user id,
 * alternating between a plain version and one with the avatar as its logo.
 */
package com.synotia.village.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityQrCodeBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.DensityUtils;
import com.synotia.village.utils.ImageUtils;
import com.synotia.village.utils.QRCode;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ShareUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.NoViewModel;

public class QrCodeActivity extends BaseActivity<NoViewModel, ActivityQrCodeBinding> implements View.OnClickListener {
    /**
     * Null until showUrl receives a non-empty URL; the share button passes whatever it holds at
     * the time of the tap.
     */
    private String mDisplayUrl;
    public LoginBean loginBean;
    private RxPermissions rxPermissions;

    /**
     * A BitmapDrawable hands back its own backing bitmap directly. Any other drawable is painted
     * onto a new ARGB_8888 bitmap sized by its intrinsic width and height.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable would paint at whatever bounds it
        // already had instead of filling the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);

    }

    @Override
    public void initView() {
        loginBean = SPUtils.getLoginBean();
        // Read with a default of 0, so a missing extra matches no branch below: no title or image
        // is set, but the two buttons still get listeners.
        int qrType = getIntent().getIntExtra("web_url", 0);
        if (qrType == 1) {
            setTitle("我的二维码");
            bindingView.txQrcpde.setVisibility(View.VISIBLE);
            String province = loginBean.getUser().getProvince();
            String city = loginBean.getUser().getCity();
            bindingView.userName.setText(loginBean.getUser().getNickname());
            bindingView.address.setText(province + " " + city);
            showUrl(loginBean.getUser().getQrcode());
            // Only the user's own code gets this menu; its single item toggles the style and then
            // closes the dialog.
            addRightImageBtn(R.mipmap.more, R.id.topbar_right_about_button, v ->
                    new QMUIDialog.MenuDialogBuilder(this)
                            .setCancelable(true)
                            .addItems(new String[]{"切换样式"}, (dialog, which) -> {
                                changeCodeStyle();
                                dialog.dismiss();
                            }).create().show());
        } else if (qrType == 2) {
            setTitle("村二维码");
            // The cast expects the caller to have put a VillageBean under "village"; here only the
            // group name and code are shown, with no address line.
            VillageBean village = (VillageBean) getIntent().getSerializableExtra("village");
            bindingView.userName.setText(village.getGroupName());
            showUrl(village.getGroupQrcode());
        } else if (qrType == 3) {
            setTitle("群二维码");
            GroupChatModel.GroupChatBean groupBean = (GroupChatModel.GroupChatBean) getIntent().getSerializableExtra("group");
            showUrl(groupBean.getChatQrcode());
            bindingView.userName.setText(groupBean.getGroupName());
        }
        bindingView.saveLocal.setOnClickListener(this);
        bindingView.shareCode.setOnClickListener(this);
        // Created here, after the listeners are set, but only used on a save tap, which cannot
        // happen before initView has run.
        rxPermissions = new RxPermissions(this);
    }

    public void showUrl(String url) {
        // Null or empty URLs show the empty-state tip and leave both mDisplayUrl and the image
        // view unchanged.
        if (TextUtils.isEmpty(url)) {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP).firstTip("暂时没有二维码"));
            return;
        }
        mDisplayUrl = url;
        Glide.with(this).asBitmap()
                .load(url).into(bindingView.ivQrCode);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_local:
                // RxPermissions emits a single boolean that is true only when every requested
                // permission is granted, so a partial grant saves nothing and shows no message.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                // Capturing the card view rather than the image view makes the
                                // saved picture include the name and address shown beside the
                                // code.
                                Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(bindingView.cardView);
                                ImageUtils.saveBitmap(this, bitmap);
                                ToastUtil.showToast("二维码已经保存到相册,请到相册中查看");
                            }
                        }
                );
                break;
            case R.id.share_code:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        ShareUtils.getInstance().showQrCodeDialog(this, mDisplayUrl);
    }

    /**
     * 0 means the next toggle draws the avatar-logo version and 1 means it draws the plain one; it
     * starts at 0 because the first screen shows the server image.
     */
    int qrStyleIndex = 0;

    public void changeCodeStyle() {
        // The generated code carries this JSON payload built by string concatenation, not the
        // server URL shown at first, so sharing still sends mDisplayUrl.
        String json = "{\"qrType\":\"add_friend\",\"userId\":\"" + loginBean.getUserId() + "\"}";
        Bitmap bitmap;
        if (qrStyleIndex == 0) {
            // The index flips before the asynchronous avatar load, so a quick second tap already
            // takes the plain branch.
            qrStyleIndex = 1;
            Glide.with(this)
                    .asBitmap()
                    .load(loginBean.getUser().getHeadimgurl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 200 dp is converted to pixels for the code's size, and the loaded
                            // avatar is embedded as its logo.
                            Bitmap qrCode = QRCode.createQRCodeWithLogo(json, DensityUtils.dip2px(QrCodeActivity.this, 200), resource);
                            Glide.with(QrCodeActivity.this).asBitmap().load(qrCode).into(bindingView.ivQrCode);
                        }
                    });
            // Returning here skips the shared load at the end, because the logo version is loaded
            // from inside the Glide callback.
            return;
        } else {
            qrStyleIndex = 0;
            bitmap = QRCode.createQRCode(json, DensityUtils.dip2px(this, 200));
        }
        // Only the plain branch reaches this load.
        Glide.with(this).asBitmap().load(bitmap).into(bindingView.ivQrCode);
    }

}
