/*
 * Declares the seven view references and the view model slot of the activity_auth layout, plus the
 * static factories that create it. Every inflate and bind overload ends at R.layout.activity_auth,
 * passing DataBindingUtil.getDefaultComponent() when no component is given. The object returned is
 * the subclass that fills these fields and implements setViewModel, binding text only to
 * editIdCard and editUserName.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;
import com.synotia.village.viewmodel.AuthViewModel;
import com.synotia.village.widget.ClearEditText;

public abstract class ActivityAuthBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton confirm;
    @NonNull
    public final ClearEditText editIdCard;
    @NonNull
    public final ClearEditText editUserName;
    @NonNull
    public final TextView textCertificateNum;
    @NonNull
    public final TextView textRealName;
    @NonNull
    public final TextView titleCertificate;
    @NonNull
    public final TextView titleCountry;
    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * The subclass passes the views in this parameter order, which is alphabetical by field name
     * and unrelated to the layout slot numbers.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton confirm
        , ClearEditText editIdCard
        , ClearEditText editUserName
        , TextView textCertificateNum
        , TextView textRealName
        , TextView titleCertificate
        , TextView titleCountry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.editIdCard = editIdCard;
        this.editUserName = editUserName;
        this.textCertificateNum = textCertificateNum;
        this.textRealName = textRealName;
        this.titleCertificate = titleCertificate;
        this.titleCountry = titleCountry;
    }
    /**
     * The subclass implements this: it stores the value in mViewModel, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);
    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the root is inflated unattached.
     */
    @NonNull
    @Deprecated
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
    }
    public static ActivityAuthBinding bind(@NonNull View view) {
        // The view must be the root of activity_auth. The cast in the overload below depends on
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
    }
}
