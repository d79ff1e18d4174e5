/*
 * Base for fragments that place a subclass's data-bound layout inside a shared frame with a top
 * bar, an empty or loading view and a content container. onCreateView builds the frame,
 * onViewCreated runs initData, and onActivityCreated then hides the content, resolves the view
 * model and calls initView. Subclasses call showContentView or ShowEmptyView to choose what
 * appears. Visibility hints drive loadData, Rx subscriptions are collected and cleared on destroy,
 * and a single loading dialog is reused.
 */
package com.synotia.village.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.synotia.village.R;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.utils.ClassUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends Fragment {
    /**
     * Set in onAttach and used in onCreateView for its layout inflater.
     */
    private Activity activity;
    protected SV bindingView;
    private ViewGroup mContainer;
    private CompositeDisposable mCompositeDisposable;
    protected QMUITopBarLayout mQMUITopBarLayout;
    private QMUIEmptyView mQMUIemptyView;
    protected VM viewModel;
    /**
     * Follows the last user-visible hint, kept in step by setUserVisibleHint.
     */
    protected boolean mIsVisible = false;
    private QMUITipDialog dialog;
    private AnimationDrawable mAnimationDrawable;

    protected BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Requires the host context to be an Activity, or the cast fails.
        activity = (Activity) context;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, null);
        // The layout id comes from setContent(), and it is inflated without a parent, so
        // match-parent params are set next.
        bindingView = DataBindingUtil.inflate(activity.getLayoutInflater(), setContent(), null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        mContainer = view.findViewById(R.id.container);
        mQMUITopBarLayout = view.findViewById(R.id.topbar);
        mQMUIemptyView = view.findViewById(R.id.emptyView);
        // The subclass content goes into the base layout's container, and the top bar and empty
        // view come from that same layout.
        mContainer.addView(bindingView.getRoot());
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs here, before onActivityCreated sets viewModel and calls initView, so it
        // must not rely on either.
        initData();
    }

    public void setToolBarVisible(boolean isVisible) {
        if (mQMUITopBarLayout != null)
            mQMUITopBarLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        if (mQMUITopBarLayout != null)
            mQMUITopBarLayout.setTitle(title);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass rather than from the argument.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            // By default onVisible calls loadData, so every switch to visible reloads unless a
            // subclass overrides one of them.
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        loadData();
    }

    /**
     * Returns the layout resource id of the subclass's data-bound content.
     */
    public abstract int setContent();

    public abstract void initView();

    /**
     * Does nothing by default and is called from onVisible.
     */
    protected void loadData() {
    }

    public void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Content starts hidden and appears only once showContentView runs.
        mContainer.setVisibility(View.GONE);
        initViewModel();
        initView();
    }

    private void initViewModel() {
        // If no view model class is found, viewModel stays null; otherwise it is scoped to this
        // fragment.
        Class viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null)
            viewModel = (VM) ViewModelProviders.of(this).get(viewModelClass);
    }

    protected <T extends View> T getView(int resId) {
        // Fragment.getView() is null until onCreateView returns, so this works only once the view
        // exists.
        return getView().findViewById(resId);
    }

    protected void ShowEmptyView(EmptyConfig config) {
        // Hides the content before showing the empty view, and showContentView reverses this;
        // types not listed below leave the empty view visible but unchanged.
        mContainer.setVisibility(View.GONE);
        mQMUIemptyView.setVisibility(View.VISIBLE);
        switch (config.getType()) {
            case EmptyConfig.ONE_LINE_TIP:
                // A blank first tip falls back to the single-line description, and in button modes
                // a blank button text falls back to the retry string.
                mQMUIemptyView.show(TextUtils.isEmpty(config.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : config.getFirstTip(), null);
                break;
            case EmptyConfig.TWO_LINE_TIP:
                mQMUIemptyView.show(TextUtils.isEmpty(config.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : config.getFirstTip(), config.getSecondTip());
                break;
            case EmptyConfig.SHOW_LOADING:
                // Shows only a spinner, with no text.
                mQMUIemptyView.show(true);
                break;
            case EmptyConfig.TEXT_AND_BTN:
                mQMUIemptyView.show(TextUtils.isEmpty(config.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : config.getFirstTip(),
                        TextUtils.isEmpty(config.getBtnText()) ? getResources().getString(R.string.emptyView_mode_desc_retry) : config.getBtnText());
                break;
            case EmptyConfig.TWO_TEXT_AND_BTN: {
                // false means no spinner beside the text and button, and the null listener leaves
                // the button with no click handler here.
                mQMUIemptyView.show(false,
                        TextUtils.isEmpty(config.getFirstTip()) ? getResources().getString(R.string.emptyView_mode_desc_single) : config.getFirstTip()
                        , config.getSecondTip(),
                        TextUtils.isEmpty(config.getBtnText()) ? getResources().getString(R.string.emptyView_mode_desc_retry) : config.getBtnText()
                        ,
                        null);
                break;
            }

        }
    }

    protected void showContentView() {
        if (mContainer.getVisibility() != View.VISIBLE) {
            mContainer.setVisibility(View.VISIBLE);
        }
        if (mQMUIemptyView != null && mQMUIemptyView.getVisibility() != View.GONE) {
            mQMUIemptyView.setVisibility(View.GONE);
        }
    }

    public void addSubscription(Disposable disposable) {
        // Creates the composite on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // After removeDisposable the composite is disposed, and RxJava disposes anything later
        // added to a disposed CompositeDisposable right away.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the loading dialog from staying on screen after the fragment is destroyed.
        dismissLoading();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear() disposes the held subscriptions but keeps the composite usable, unlike
            // dispose() in removeDisposable.
            mCompositeDisposable.clear();
        }
    }

    public void removeDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    protected QMUITipDialog showLoading(String loadingText) {
        // The dialog is built once with the first text, so later calls reuse it and a different
        // loadingText is not shown.
        if (dialog == null) {
            dialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(loadingText)
                    .create();
        }
        // A second call while the dialog is showing dismisses and shows the same dialog again, so
        // only one is ever on screen.
        if (dialog.isShowing())
            dialog.dismiss();
        dialog.show();
        return dialog;
    }

    protected void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called when the hint turns false, and does nothing by default.
     */
    protected void onInvisible() {
    }


    protected void onRefresh() {
    }

}
