/*
 * Exposes six views of the activity_reset_pwd_2 layout as public final fields: a confirm button,
 * three EditTexts, a LinearLayout and a timer TextView. It also offers static factories that
 * inflate the layout or attach to a view already inflated from it. Inflation goes through
 * ViewDataBinding.inflateInternal and attaching through ViewDataBinding.bind, each with
 * R.layout.activity_reset_pwd_2, and the result is cast to this type. A subclass constructor fills
 * the fields once.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Views of the activity_reset_pwd_2 layout.
 */
public abstract class ActivityResetPwd2Binding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnConfirm;
    @NonNull
    public final EditText editNewPwd;
    @NonNull
    public final EditText editPhoneNum;
    @NonNull
    public final EditText editVerifyCode;
    @NonNull
    public final LinearLayout layoutVerify;
    @NonNull
    public final TextView tvTimer;

    /**
     * Called only from a subclass, which passes the views found in the inflated tree and its count
     * of observable slots.
     */
    protected ActivityResetPwd2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnConfirm
        , EditText editNewPwd
        , EditText editPhoneNum
        , EditText editVerifyCode
        , LinearLayout layoutVerify
        , TextView tvTimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editNewPwd = editNewPwd;
        this.editPhoneNum = editPhoneNum;
        this.editVerifyCode = editVerifyCode;
        this.layoutVerify = layoutVerify;
        this.tvTimer = tvTimer;
    }

    @NonNull
    public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view
        // stays detached.
        return ViewDataBinding.<ActivityResetPwd2Binding>inflateInternal(inflater, R.layout.activity_reset_pwd_2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach binding.getRoot() itself.
        return ViewDataBinding.<ActivityResetPwd2Binding>inflateInternal(inflater, R.layout.activity_reset_pwd_2, null, false, component);
    }
    public static ActivityResetPwd2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResetPwd2Binding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_reset_pwd_2 layout; the binding found
        // for it is cast to this type.
        return (ActivityResetPwd2Binding)bind(component, view, R.layout.activity_reset_pwd_2);
    }
}
