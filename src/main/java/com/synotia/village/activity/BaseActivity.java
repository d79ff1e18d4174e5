/*
 * Base for every business screen: wraps each screen's layout inside a shared layout with a QMUI
 * top bar, a content container and an empty view, creates the screen's ViewModel, and then calls
 * the subclass's initView. Over its lifetime it tracks the activity in ActivityCollector,
 * registers with EventBus and adds a TUIKit event listener, undoing all three in onDestroy. It
 * also offers a single reusable loading dialog, an RxJava disposable collection that is cleared on
 * destroy, and no-op hooks (onRefresh, forceOffline and the EventBus handlers) for subclasses to
 * override. getResources always resets the configuration to defaults, so the system font scale is
 * not applied.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.synotia.village.R;
import com.synotia.village.http.ApiException;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.ActivityCollector;
import com.synotia.village.utils.ClassUtil;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有业务Activity的基类，里面做一些通用的事务
 */

public abstract class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Created lazily by addSubscription and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    private QMUIEmptyView mQMUIemptyView;

    private ViewDataBinding mBaseBinding;

    protected QMUITopBarLayout mQMUITopBarLayout;

    private ViewGroup mContainer;

    protected VM viewModel;

    protected SV bindingView;

    /**
     * Only acts when the window's decor view is attached; any exception from the lookup or the
     * hide call is logged as a warning instead of being thrown.
     */
    public static void hideSoftKeyBoard(Activity activity){
        //获取当前页面的DecorView
        View localView =  activity.getWindow().peekDecorView();
        if(localView != null && localView.getWindowToken() != null){
            try {
                InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                LogKt.logWarn("TAG",e.toString(),null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held through a WeakReference so the collector does not keep a destroyed activity in
        // memory.
        ActivityCollector.INSTANCE.add(new WeakReference<>(this));
        // Registration needs at least one public @Subscribe method, which the two empty handlers
        // below provide for every subclass.
        EventBus.getDefault().register(this);
        TUIKit.addIMEventListener(mIMEventListener);
    }

    /**
     * Subclasses must call this from onCreate after super.onCreate; it replaces the usual content
     * setup.
     */
    @Override
    public void setContentView(int layoutResID) {
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_base, null, false);
        // The screen's own layout becomes bindingView and fills the container in the shared
        // layout.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);

        mContainer = mBaseBinding.getRoot().findViewById(R.id.container);
        mContainer.addView(bindingView.getRoot());


        // The top bar and empty view can be found with findViewById only after the shared root is
        // set as the window content.
        getWindow().setContentView(mBaseBinding.getRoot());

        mQMUITopBarLayout = findViewById(R.id.topbar);
        mQMUIemptyView = findViewById(R.id.emptyView);
        // The ViewModel is created first because subclasses use it inside initView, and the back
        // button is added after initView.
        initViewModel();
        initView();
        addLeftBackBtn();
    }

    /**
     * Calls addLeftBackBtn again, which adds another back button.
     */
    public void setToolBarVisible(boolean visible) {
        if (mQMUITopBarLayout != null) {
            mQMUITopBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            addLeftBackBtn();
        }
    }

    public void addLeftBackBtn() {
        if (mQMUITopBarLayout != null) {
            mQMUITopBarLayout.addLeftImageButton(R.drawable.vector_drawable_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        }
    }

    public void addRightImageBtn(int resId, int viewId, View.OnClickListener listener) {
        if (mQMUITopBarLayout != null) {
            mQMUITopBarLayout.addRightImageButton(resId, viewId).setOnClickListener(listener);
        }
    }

    public void addRightTextBtn(String text, int viewId, View.OnClickListener listener) {
        if (mQMUITopBarLayout != null) {
            mQMUITopBarLayout.addRightTextButton(text, viewId).setOnClickListener(listener);
        }
    }

    public void setTitle(String title){
        if (mQMUITopBarLayout != null) {
            mQMUITopBarLayout.setTitle(title);
        }
    }

    /**
     * Asks ClassUtil.getViewModel for the class to create; if it returns null, viewModel stays
     * null.
     */
    private void initViewModel() {
        Class vmClass = ClassUtil.getViewModel(this);
        if (vmClass != null) {
            viewModel = (VM) ViewModelProviders.of(this).get(vmClass);
        }
    }

    /**
     * The reverse of ShowEmptyView: shows the container and hides the empty view if it is present.
     */
    protected void showContentView() {
        if (mContainer.getVisibility() != View.VISIBLE) {
            mContainer.setVisibility(View.VISIBLE);
        }

        if (mQMUIemptyView != null && mQMUIemptyView.getVisibility() != View.GONE) {
            mQMUIemptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 错误布局、emptyView
     *
     * @param emptyConfig emptyConfig
     */
    protected void ShowEmptyView(EmptyConfig emptyConfig) {
        // The content is hidden and the empty view shown before the type is checked, so an unknown
        // type leaves a blank empty view.
        mContainer.setVisibility(View.GONE);
        mQMUIemptyView.setVisibility(View.VISIBLE);
        switch (emptyConfig.getType()) {
            case EmptyConfig.ONE_LINE_TIP:
                // An empty first tip falls back to the default single-line text; the same fallback
                // is used for the first tip in the other text cases.
                mQMUIemptyView.show(TextUtils.isEmpty(emptyConfig.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : emptyConfig.getFirstTip(), null);
                break;
            case EmptyConfig.TWO_LINE_TIP:
                mQMUIemptyView.show(TextUtils.isEmpty(emptyConfig.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : emptyConfig.getFirstTip(), emptyConfig.getSecondTip());
                break;
            case EmptyConfig.SHOW_LOADING:
                mQMUIemptyView.show(true);
                break;
            case EmptyConfig.TEXT_AND_BTN:
                // The button text falls back to the retry string when empty, and tapping the
                // button calls onRefresh.
                mQMUIemptyView.show(false, TextUtils.isEmpty(emptyConfig.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : emptyConfig.getFirstTip(), null, TextUtils.isEmpty(emptyConfig.getBtnText()) ? getResources().getString(R.string.emptyView_mode_desc_retry) : emptyConfig.getBtnText(), v -> onRefresh());
                break;
            case EmptyConfig.TWO_TEXT_AND_BTN:
                mQMUIemptyView.show(false, !TextUtils.isEmpty(emptyConfig.getFirstTip()) ? emptyConfig.getFirstTip() :
                                getResources().getString(R.string.emptyView_mode_desc_single), emptyConfig.getSecondTip(),
                        !TextUtils.isEmpty(emptyConfig.getBtnText()) ? emptyConfig.getBtnText() : getResources().getString(R.string.emptyView_mode_desc_retry),
                        v -> onRefresh());
                break;
        }
    }

    /**
     * No-op hook that subclasses override to reload after the empty view's retry button is tapped.
     */
    protected void onRefresh() {

    }

    /**
     * Each disposable is cleared with the rest in onDestroy.
     */
    public void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public abstract void initView();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any non-default font scale makes getResources run again, which resets the configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    /**
     * Every call resets the configuration to defaults, so text sizes ignore the system font scale
     * set by the user.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids an error when the activity is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.INSTANCE.remove(new WeakReference<>(this));
        TUIKit.removeIMEventListener(mIMEventListener);

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes the current items but leaves the collection usable.
            mCompositeDisposable.clear();
        }
    }

    /**
     * After dispose, RxJava disposes anything added to this collection right away, and
     * addSubscription only creates a new one when the field is null.
     */
    public void removeDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * No-op hook called when TUIKit reports a forced offline; subclasses override it.
     */
    public void forceOffline() {

    }

    /**
     * No-op handler for ApiException events on the main thread; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTokenError(ApiException error) {

    }

    /**
     * Receives every LoginBean posted on EventBus, such as the one AuthActivity sends after
     * verification, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoginBean(LoginBean loginBean) {

    }

    /**
     * One loading dialog per activity, shared by showLoading and dismissLoading.
     */
    private QMUITipDialog dialog;

    public QMUITipDialog showLoading(String message) {
        // The message is used only when the dialog is first built; later calls reuse the first
        // text.
        if (dialog == null) {
            String word = message == null ? "正在请求..." : message;
            dialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(word)
                    .create();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        return dialog;
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Listener added in onCreate and removed in onDestroy; it logs TUIKit events and passes forced
     * offline to the forceOffline hook.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            LogKt.logInfo("tuikit", " onForceOffline");
            forceOffline();
        }

        @Override
        public void onConnected() {
            LogKt.logInfo("tuikit", " onConnected");
            // Logs in to TUIKit again only when a stored user signature and a saved login bean
            // both exist.
            String userSig = SPUtils.getString("tuikit_usg", "");
            if (!TextUtils.isEmpty(userSig)) {
                if (SPUtils.getLoginBean() != null) {
                    loginTuikit(SPUtils.getLoginBean().getUserId(), userSig);
                }
            }
        }
    };

    /**
     * The result is only logged, whether it succeeds or fails.
     */
    private void loginTuikit(String userId, String userSig) {
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errorCode, String errorMsg) {
                LogKt.logInfo("tuikit", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogKt.logDebug("tuikit", "tuikit login success");
            }
        });
    }
}
