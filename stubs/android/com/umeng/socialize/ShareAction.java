// Stand-in for Umeng's ShareAction: hands the share to an Android ACTION_SEND chooser (text, link,
// a local image through the app's FileProvider, or an image URL in the text) and reports onStart,
// then onResult once the chooser is open, or onError when nothing can receive it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(UMImage image) { this.image = image; return this; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public void share() {
        if (listener != null) listener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (web != null) {
            if (!TextUtils.isEmpty(web.getTitle())) send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            for (String s : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
                if (TextUtils.isEmpty(s)) continue;
                if (body.length() > 0) body.append('\n');
                body.append(s);
            }
        }
        File file = image == null ? null : image.asFile();
        if (file != null && file.exists()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, uriFor(activity, file));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
            // an image that is no local file (a URL) goes along as its address
            if (image != null && !TextUtils.isEmpty(image.getPath())) body.append(body.length() > 0 ? "\n" : "").append(image.getPath());
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(Intent.createChooser(send, platform.getTitle()));
            if (listener != null) listener.onResult(platform);
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(platform, e);
        }
    }

    /** A content Uri from the app's own FileProvider (found in its manifest), else a file Uri. */
    static Uri uriFor(Context context, File file) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo p : providers) {
                    if (p.grantUriPermissions) return FileProvider.getUriForFile(context, p.authority, file);
                }
            }
        } catch (Exception ignored) {
        }
        return Uri.fromFile(file);
    }
}
