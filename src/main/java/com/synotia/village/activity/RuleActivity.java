/*
 * Shows a web page whose address comes from the "web_url" intent extra, on top of the base web
 * activity. It asks for safe-area insets to be dispatched, ignores scroll events and shows a
 * message dialog whenever the web view's callback fires. It uses the base explorer chrome client.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.synotia.village.R;

public class RuleActivity extends BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The URL is handed over before super.onCreate runs, so it is in place when the base class
        // sets up.
        // Null if the caller did not put a "web_url" extra.
        handleUrl(getIntent().getStringExtra("web_url"));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean needDispatchSafeAreaInset() {
        return true;
    }

    @Override
    protected void onScrollWebContent(int x, int y, int oldX, int oldY) {

    }


    @Override
    protected void configWebView(QMUIWebViewContainer container, QMUIWebView webView) {
        // The callback takes no arguments and shows a dialog with a single confirm action that
        // only dismisses it.
        webView.setCallback(() -> new QMUIDialog.MessageDialogBuilder(RuleActivity.this)
                .setMessage("Do not support to change css env")
                .addAction(new QMUIDialogAction(RuleActivity.this, R.string.confirm, (dialog, position) -> dialog.dismiss()))
                .show());
    }

    @Override
    protected WebChromeClient getWebViewChromeClient() {
        // Both overrides only call super, so full-screen custom views behave exactly as in
        // ExplorerWebViewChromeClient.
        return new BaseWebActivity.ExplorerWebViewChromeClient(RuleActivity.this) {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        };
    }
}
