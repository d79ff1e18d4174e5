/*
 * Wraps the activity_regular layout, which exposes no views as fields. It only offers static
 * factories that inflate R.layout.activity_regular or attach to a view already inflated from it,
 * routed through ViewDataBinding.inflateInternal and ViewDataBinding.bind respectively.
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
 * Views of the activity_regular layout.
 */
public abstract class ActivityRegularBinding extends ViewDataBinding {

    /**
     * Takes no views, only the arguments the base class needs.
     */
    protected ActivityRegularBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityRegularBinding>inflateInternal(inflater, R.layout.activity_regular, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller must attach binding.getRoot() itself.
        return ViewDataBinding.<ActivityRegularBinding>inflateInternal(inflater, R.layout.activity_regular, null, false, component);
    }
    public static ActivityRegularBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegularBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_regular layout; the result is cast to
        // this type.
        return (ActivityRegularBinding)bind(component, view, R.layout.activity_regular);
    }
}
