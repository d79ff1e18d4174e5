/*
 * Holds the registration layout's views that carry ids, plus the RegisterModule view model bound
 * to it, and offers static factories that inflate activity_register or attach to an existing view.
 * Subclasses fill the view fields in the constructor and implement setViewModel to store the model
 * and schedule a rebind. getViewModel returns whatever was stored last. The inflate overloads all
 * end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with
 * R.layout.activity_register.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;
import com.synotia.village.viewmodel.RegisterModule;

/**
 * Views of the activity_register layout, with the viewModel variable.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnNext;
    @NonNull
    public final TextView getVerifyCode;
    @NonNull
    public final CheckBox registerAgree;
    @NonNull
    public final TextView textCheck;
    @NonNull
    public final EditText verifyCode;
    /**
     * setViewModel in the subclass writes this field; it stays null until the first call.
     */
    @Bindable
    protected RegisterModule mViewModel;

    /**
     * The subclass passes the views found in the inflated tree and the number of observable fields
     * it registers.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnNext
        , TextView getVerifyCode
        , CheckBox registerAgree
        , TextView textCheck
        , EditText verifyCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.getVerifyCode = getVerifyCode;
        this.registerAgree = registerAgree;
        this.textCheck = textCheck;
        this.verifyCode = verifyCode;
    }

    /**
     * Implementations store the model in mViewModel and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable RegisterModule viewModel);

    @Nullable
    public RegisterModule getViewModel() {
        // Null before setViewModel is first called, or after null has been passed to it.
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view is kept out of root, which only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches binding.getRoot() itself.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_register layout; the result is cast to
        // this type.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
