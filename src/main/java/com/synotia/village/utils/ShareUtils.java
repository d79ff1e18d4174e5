/*
 * Shows bottom grid sheets that share either a QR code image or a village invitation web link to
 * WeChat chat or WeChat Moments through the UMeng share SDK. One lazily created instance holds the
 * current sheet, the permission helper and a single listener that only logs share events.
 * showInviteDialog first requests four permissions and calls buildInviteDialog once all are
 * granted, while showQrCodeDialog builds its sheet directly. In each sheet, the tapped item's tag,
 * set from the TAG_ constants, picks the platform in a switch.
 */
package com.synotia.village.utils;

import android.Manifest;
import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.synotia.village.R;
import com.synotia.village.model.bean.VillageBean;

public class ShareUtils {

    /**
     * Item tags passed to addItem and read back through itemView.getTag(). They must stay final
     * with constant initializers, because the switch cases use them as constant expressions.
     */
    final int TAG_SHARE_WECHAT_FRIEND = 0;
    final int TAG_SHARE_WECHAT_MOMENT = 1;
    final int TAG_SHARE_WEIBO = 2;
    final int TAG_SHARE_CHAT = 3;
    final int TAG_SHARE_LOCAL = 4;

    /**
     * Holds the sheet built most recently by either dialog method. Each call replaces it.
     */
    private QMUIBottomSheet mBottomSheet;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ShareUtils mInstance;
    private static final String TAG = "ShareUtils";
    private RxPermissions rxPermissions;
    /**
     * Shared by every ShareAction built here. Each callback only writes to the log under the
     * "sharelog" tag.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("sharelog", "onStart:" + platform);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("sharelog", "onResult:" + platform);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the throwable's string form; the platform is not included in this message.
            Log.d("sharelog", "onError:" + t.toString());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("sharelog", "onCancel:" + platform.toString());
        }
    };

    /**
     * Private, so instances come only from getInstance.
     */
    private ShareUtils(){}

    public static ShareUtils getInstance() {
        if(mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ShareUtils.class){
                if(mInstance == null) {
                    mInstance = new ShareUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * The sheet offers only the two WeChat items. Both share the image at imagePath with the fixed
     * text "村二维码", and only the target platform differs.
     */
    public void showQrCodeDialog(Activity activity, String imagePath) {
        mBottomSheet = new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.mipmap.icon_more_operation_share_friend, "分享到微信", TAG_SHARE_WECHAT_FRIEND, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_more_operation_share_moment, "分享到朋友圈", TAG_SHARE_WECHAT_MOMENT, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    // The sheet is dismissed before sharing starts, whichever item was tapped.
                    dialog.dismiss();
                    // Unboxes the tag that addItem stored. The cast relies on every item in this
                    // sheet having an int tag.
                    int tag = (int) itemView.getTag();
                    switch (tag) {
                        case TAG_SHARE_WECHAT_MOMENT :
                            UMImage image1 = new UMImage(activity, imagePath);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("村二维码").withMedia(image1).setCallback(umShareListener).share();
                            break;
                        case TAG_SHARE_WECHAT_FRIEND :
                            UMImage image = new UMImage(activity, imagePath);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText("村二维码").withMedia(image).setCallback(umShareListener).share();
                            break;
                    }
                })
                .build();
        // Skips showing while the activity is finishing, so no dialog is attached to a window that
        // is being torn down.
        if(!mBottomSheet.isShowing() && !activity.isFinishing()) {
            mBottomSheet.show();
        }
    }

    /**
     * activity must be a FragmentActivity, because RxPermissions requires one and the cast throws
     * otherwise. granted is true only if all four permissions are granted. On any denial nothing
     * is shown and no message appears.
     */
    public void showInviteDialog(Activity activity, String userName, VillageBean infoBean) {
        // 权限全部授予后才显示邀请弹窗
        rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if(granted) {
                        buildInviteDialog(activity, userName, infoBean);
                    }
                });
    }

    /**
     * Builds and shows the sheet directly, without the permission request in showInviteDialog.
     */
    public void buildInviteDialog(Activity activity, String userName, VillageBean infoBean) {
        mBottomSheet = new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.mipmap.icon_more_operation_share_friend, "分享到微信", TAG_SHARE_WECHAT_FRIEND, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_more_operation_share_moment, "分享到朋友圈", TAG_SHARE_WECHAT_MOMENT, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    dialog.dismiss();
                    int tag = (int) itemView.getTag();
                    switch (tag) {
                        case TAG_SHARE_WECHAT_FRIEND :
                            // Puts userName, the group name and the group logo into the query
                            // string with String.format. infoBean must be non-null, because its
                            // getters run when an item is tapped. The same string is formatted
                            // again below for the share.
                            String url = String.format("https://invite.example/share/invite.html?userName=%1s&groupName=%2s&groupLogo=%3s", userName, infoBean.getGroupName(), infoBean.getGroupLogo());
                            Log.d("sharelog", " --url:" + url);
                            UMWeb web = new UMWeb(String.format("https://invite.example/share/invite.html?userName=%1s&groupName=%2s&groupLogo=%3s", userName, infoBean.getGroupName(), infoBean.getGroupLogo()));
                            web.setTitle("邀请你加入" + infoBean.getGroupName());//标题
                            web.setDescription("");//描述
                            // The thumbnail is the app launcher icon, not the group logo.
                            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
                            // The friend and Moments cases build the same web card and differ only
                            // in the platform passed here.
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                            break;
                        case TAG_SHARE_WECHAT_MOMENT :
                            UMWeb web1 = new UMWeb(String.format("https://invite.example/share/invite.html?userName=%1s&groupName=%2s&groupLogo=%3s", userName, infoBean.getGroupName(), infoBean.getGroupLogo()));
                            web1.setTitle("邀请你加入" + infoBean.getGroupName());//标题
                            web1.setDescription("");//描述
                            web1.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web1).setCallback(umShareListener).share();
                            break;
                        // These two cases only show a toast and share nothing.
                        case TAG_SHARE_WEIBO :
                            Toast.makeText(activity, "分享到微博", Toast.LENGTH_SHORT).show();
                            break;
                        case TAG_SHARE_CHAT :
                            Toast.makeText(activity, "分享到私信", Toast.LENGTH_SHORT).show();
                            break;
                    }
                })
                .build();
        if(!mBottomSheet.isShowing() && !activity.isFinishing()) {
            mBottomSheet.show();
        }
    }
}
