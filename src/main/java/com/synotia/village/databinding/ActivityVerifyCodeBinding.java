/*
 * Gives typed access to the activity_verify_code layout: the static inflate and bind methods pass
 * the layout resource id to ViewDataBinding, which builds the concrete binding and returns it as
 * this abstract type. The layout exposes no named child views, so callers reach its contents
 * through getRoot.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of the activity_verify_code layout.
 */
public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {

    /**
     * The last argument is the number of observable fields the base class tracks; the concrete
     * subclass passes 0 because it observes nothing.
     */
    protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component, which is
        // null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent, attaching it only when
        // attachToRoot is true, and returns the binding created for the new root.
        return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached, so the caller
        // must add it to a hierarchy or pass it to setContentView.
        return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
    }
    public static ActivityVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_verify_code layout; the cast narrows
        // the base-class result to this type.
        return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
    }
}
