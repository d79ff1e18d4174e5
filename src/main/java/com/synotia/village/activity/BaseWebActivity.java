/*
 * Shows a web page in a QMUI web view whose address and title come from intent extras, with a
 * progress bar driven by the page-load callbacks. onCreate reads the title and the decode flag
 * before the URL, so handleUrl knows whether to URL-decode it, and only then inflates the layout
 * and builds the views. The web view client and the chrome client both post progress targets to
 * ProgressHandler. Both read its mDstProgressIndex field to decide whether to post at all. Page
 * titles update the shown title, and subclasses adjust insets and web view settings through
 * protected hooks.
 */
package com.synotia.village.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import com.qmuiteam.qmui.util.QMUILangHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.synotia.village.R;
import com.synotia.village.widget.QDWebView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;

public class BaseWebActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public static final String EXTRA_URL = "EXTRA_URL";
    /**
     * When true, the URL extra is URL-decoded as UTF-8 before loading; it defaults to false when
     * the extra is absent.
     */
    public static final String EXTRA_NEED_DECODE = "EXTRA_NEED_DECODE";
    /**
     * Message codes for ProgressHandler: PROGRESS_PROCESS moves the bar to arg1, using arg2 as the
     * animation duration; PROGRESS_GONE hides the bar and resets it.
     */
    private static final int PROGRESS_PROCESS = 0;
    private static final int PROGRESS_GONE = 1;

    private String mTitle;
    private String mUrl;

    private ProgressHandler mProgressHandler;

    private ProgressBar progressBar;
    /**
     * False while a PROGRESS_PROCESS step is in effect, and true once PROGRESS_GONE has reset the
     * bar.
     */
    private boolean mIsPageFinished = false;

    private QMUIWebView mWebView;
    private boolean mNeedDecodeUrl = false;
    private QMUIWebViewContainer webviewContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // The decode flag must be read before handleUrl, which checks it; without a URL extra,
        // mUrl stays null.
        mNeedDecodeUrl = getIntent().getBooleanExtra(EXTRA_NEED_DECODE, false);
        if (getIntent().hasExtra(EXTRA_URL)) handleUrl(getIntent().getStringExtra(EXTRA_URL));
        setContentView(R.layout.activity_head_new);
        initView();
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.progress_bar);
        webviewContainer = findViewById(R.id.webview_container);
        // The handler must exist before initWebView starts loading, because both web view clients
        // post to it and read its target field.
        mProgressHandler = new ProgressHandler();
        initTopbar();
        initWebView();

    }


    protected void initTopbar() {
        updateTitle(mTitle);
    }

    private void updateTitle(String title) {
        // Null or empty titles are ignored, so a blank page title never clears a title already
        // shown.
        if (title != null && !title.equals("")) {
            mTitle = title;
            setTitle(mTitle);
        }
    }

    protected void handleUrl(String url) {
        if (mNeedDecodeUrl) {
            try {
                // If UTF-8 is reported as unsupported, the catch leaves url undecoded and that
                // value is stored. Example: with decoding on, "a%2Fb" is stored as "a/b".
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // ignore
            }
            mUrl = url;
        } else {
            mUrl = url;
        }
    }

    protected void initWebView() {
        mWebView = new QDWebView(this);
        final boolean fitsSystemWindow = needDispatchSafeAreaInset();
        // add the initial view
        webviewContainer.addWebView(mWebView, fitsSystemWindow);
        // listen to scrolling
        webviewContainer.setCustomOnScrollChangeListener(new QMUIWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(WebView webView, int newScrollX, int newScrollY, int oldScrollX, int oldScrollY) {

            }
        });

        // configure top offset for fixed views
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webviewContainer.getLayoutParams();
        // By default (no safe-area dispatch) the container fits system windows itself and sits
        // below the top bar, using the theme's top bar height as its margin. When a subclass
        // dispatches the insets to the page instead, the margin is 0 and the container stops
        // fitting system windows.
        webviewContainer.setFitsSystemWindows(!fitsSystemWindow);
        layoutParams.topMargin = fitsSystemWindow ? 0 : QMUIResHelper.getAttrDimen(this, R.attr.qmui_topbar_height);
        webviewContainer.setLayoutParams(layoutParams);

        mWebView.setWebChromeClient(getWebViewChromeClient());
        mWebView.setWebViewClient(getWebViewClient());

        mWebView.requestFocus(WebView.FOCUS_DOWN);
        setZoomControlGone(mWebView);
        // The subclass hook runs after the default clients and zoom settings are applied and
        // before loadUrl, so anything it changes already applies to the first load.
        configWebView(webviewContainer, mWebView);

        mWebView.loadUrl(mUrl);

    }

    protected QMUIWebViewClient getWebViewClient() {
        // Uses the same safe-area flag as initWebView, so the client and the container layout
        // agree.
        return new ExplorerWebViewClient(needDispatchSafeAreaInset());
    }

    protected WebChromeClient getWebViewChromeClient() {
        return new ExplorerWebViewChromeClient(this) {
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


    /**
     * delayMills becomes the animation duration carried in arg2, not a send delay. Going through
     * the handler queue applies the updates in the order the callbacks posted them.
     */
    private void sendProgressMessage(int action, int progress, int delayMills) {
        Message progressMsg = new Message();
        progressMsg.what = action;
        progressMsg.arg1 = progress;
        progressMsg.arg2 = delayMills;
        mProgressHandler.sendMessage(progressMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is destroyed after super.onDestroy, and then this activity's reference to
        // the web view is cleared.
        webviewContainer.destroy();
        mWebView = null;
    }

    private class ProgressHandler extends Handler {

        /**
         * Current target progress. A value of 0 means no load is being shown, which lets
         * onPageStarted start the bar at 30.
         */
        private int mDstProgressIndex;

        private int mDuration;

        private ObjectAnimator mAnimator;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_PROCESS:
                    mIsPageFinished = false;
                    mDstProgressIndex = msg.arg1;
                    mDuration = msg.arg2;
                    progressBar.setVisibility(View.VISIBLE);
                    // A running animation is cancelled so that two animators never drive the bar
                    // at once.
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    }
                    progressBar.setProgress(mDstProgressIndex);
                    mAnimator = ObjectAnimator.ofInt(progressBar, "progress", mDstProgressIndex);
                    mAnimator.setDuration(mDuration);
                    mAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Only reaching 100 schedules the hide, 500 ms later, so the full bar
                            // stays visible for a moment.
                            if (progressBar.getProgress() == 100) {
                                sendEmptyMessageDelayed(PROGRESS_GONE, 500);
                            }
                        }
                    });
                    mAnimator.start();
                    break;
                case PROGRESS_GONE:
                    // Resetting the target to 0 lets onPageStarted start the bar again on the next
                    // load. The replacement animator has no listeners, so it posts no further
                    // hide.
                    mDstProgressIndex = 0;
                    mDuration = 0;
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    }
                    mAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0);
                    mAnimator.setDuration(0);
                    mAnimator.removeAllListeners();
                    mIsPageFinished = true;
                    break;
            }
        }
    }


    protected class ExplorerWebViewClient extends QMUIWebViewClient {


        public ExplorerWebViewClient(boolean dispatchSafeAreaInset) {
            super(dispatchSafeAreaInset, true);
        }


        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (QMUILangHelper.isNullOrEmpty(mTitle)) {
                updateTitle(webView.getTitle());
            }
            // Only a start that arrives while no load is shown (target 0) jumps the bar to 30 over
            // 500 ms. A start during a load that is still shown leaves the bar where it is.
            if (mProgressHandler.mDstProgressIndex == 0) {
                sendProgressMessage(PROGRESS_PROCESS, 30, 500);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar at once; PROGRESS_GONE ignores the 100 passed as progress.
            sendProgressMessage(PROGRESS_GONE, 100, 0);
            if (QMUILangHelper.isNullOrEmpty(mTitle)) {
                updateTitle(view.getTitle());
            }
        }

    }

    public static class ExplorerWebViewChromeClient extends WebChromeClient {
        private BaseWebActivity activity;

        public ExplorerWebViewChromeClient(BaseWebActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only forward moves are posted, each over 100 ms, so smaller reports never pull the
            // bar back. Example: after onPageStarted the target is 30; a report of 10 is dropped,
            // 70 posts 70, and 100 posts 100, whose finished animation posts a hide 500 ms later.
            if (newProgress > activity.mProgressHandler.mDstProgressIndex) {
                activity.sendProgressMessage(PROGRESS_PROCESS, newProgress, 100);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Unlike the web view client callbacks, this replaces even a title given in the
            // intent, as long as the page title is non-empty.
            activity.updateTitle(webView.getTitle());
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Tells the page straight away that the custom view was hidden, so full-screen content
            // the page requests is never shown.
            callback.onCustomViewHidden();
        }

        @Override
        public void onHideCustomView() {
        }
    }


    /**
     * 隐藏 webView 缩放按钮
     */
    public static void setZoomControlGone(WebView webView) {
        Class classType;
        Field field;
        // After the settings call, reflection swaps WebView's private zoom controller for one
        // whose controls are hidden. If that field is absent or access fails, the stack trace is
        // printed and only the settings call takes effect.
        webView.getSettings().setDisplayZoomControls(false);
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController zoomController = new ZoomButtonsController(
                    webView);
            zoomController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(webView, zoomController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    protected boolean needDispatchSafeAreaInset() {
        // Default false: the container keeps the top-bar margin, and the web view client gets no
        // safe-area dispatch.
        return false;
    }

    protected void configWebView(QMUIWebViewContainer webViewContainer, QMUIWebView webView) {
        // do nothing
    }

    protected void onScrollWebContent(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // do nothing
    }
}
