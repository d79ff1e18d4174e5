/*
 * Exposes the four views of the phone reset layout that carry ids as public final fields, and
 * offers static factories that inflate R.layout.activity_reset_phone or attach to a view already
 * inflated from it. Inflation is routed through ViewDataBinding.inflateInternal and attaching
 * through ViewDataBinding.bind, with the result cast to this type. A subclass constructor fills
 * the fields once.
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
 * Views of the activity_reset_phone layout.
 */
public abstract class ActivityResetPhoneBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnConfirm;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editVerifyCode;
    @NonNull
    public final TextView textGetCode;

    /**
     * Called only from a subclass with the views it found in the tree and its count of observable
     * slots.
     */
    protected ActivityResetPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnConfirm
        , EditText editPhone
        , EditText editVerifyCode
        , TextView textGetCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editPhone = editPhone;
        this.editVerifyCode = editVerifyCode;
        this.textGetCode = textGetCode;
    }

    @NonNull
    public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component in place of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and does not receive the
        // view.
        return ViewDataBinding.<ActivityResetPhoneBinding>inflateInternal(inflater, R.layout.activity_reset_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add binding.getRoot() to a hierarchy.
        return ViewDataBinding.<ActivityResetPhoneBinding>inflateInternal(inflater, R.layout.activity_reset_phone, null, false, component);
    }
    public static ActivityResetPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResetPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_reset_phone layout; the result is cast
        // to this type.
        return (ActivityResetPhoneBinding)bind(component, view, R.layout.activity_reset_phone);
    }
}
