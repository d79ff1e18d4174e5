/*
 * Holds typed, final references to the five ID'd views of the activity_reset_pwd layout and offers
 * static ways to inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, and every bind overload ends in the base
 * bind with the same ID. The object returned in either case is the binding the library maps to
 * that layout, cast to this type. A subclass supplies the views through the constructor, and they
 * are never reassigned.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Views of the activity_reset_pwd layout.
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton confirm;
    @NonNull
    public final EditText editNewPwd;
    @NonNull
    public final EditText editNewPwdRepeat;
    @NonNull
    public final EditText editOldPwd;
    @NonNull
    public final TextView verifyCode;

    /**
     * A subclass passes the views it found in the layout, and _localFieldCount tells the base
     * class how many observable fields it may register.
     */
    protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton confirm
        , EditText editNewPwd
        , EditText editNewPwdRepeat
        , EditText editOldPwd
        , TextView verifyCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.editNewPwd = editNewPwd;
        this.editNewPwdRepeat = editNewPwdRepeat;
        this.editOldPwd = editOldPwd;
        this.verifyCode = verifyCode;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without layout params from a
        // parent.
        return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
    }
    public static ActivityResetPwdBinding bind(@NonNull View view) {
        // view is expected to be the root of a tree inflated from activity_reset_pwd.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the base method returns belongs to this layout.
        return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
    }
}
