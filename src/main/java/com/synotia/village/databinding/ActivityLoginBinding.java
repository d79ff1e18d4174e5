/*
 * Declares the typed view references for activity_login plus the view model slot, and offers
 * static factories that inflate the layout or attach to an existing view tree. Each inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_login,
 * which returns the binding created for that layout; its constructor passes the mapped views into
 * this one. Callers then hand a LoginViewModel to setViewModel, which subclasses implement to
 * store it in mViewModel and schedule a rebind.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.synotia.village.R;
import com.synotia.village.viewmodel.LoginViewModel;

/**
 * Views of activity_login; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnLogin;
    @NonNull
    public final TextView forgetPwd;
    @NonNull
    public final TextView getVerifyCode;
    @NonNull
    public final FrameLayout layoutVerifyCode;
    @NonNull
    public final TextView loginType;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView userProto;
    @NonNull
    public final TextView userRegister;
    @NonNull
    public final EditText verifyCode;
    /**
     * Read by getViewModel and by the subclass during binding; only the subclass setter writes it,
     * so it stays null until setViewModel is called.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of field name, and the subclass must pass its casts in
     * exactly this order; _localFieldCount is how many observables the subclass registers.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnLogin
        , TextView forgetPwd
        , TextView getVerifyCode
        , FrameLayout layoutVerifyCode
        , TextView loginType
        , EditText password
        , TextView userProto
        , TextView userRegister
        , EditText verifyCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.forgetPwd = forgetPwd;
        this.getVerifyCode = getVerifyCode;
        this.layoutVerifyCode = layoutVerifyCode;
        this.loginType = loginType;
        this.password = password;
        this.userProto = userProto;
        this.userRegister = userRegister;
        this.verifyCode = verifyCode;
    }
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil's app-wide default component.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // view hierarchy itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from activity_login instead of inflating a new one.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
