/*
 * Gives typed access to the topbar, the emptyView and the RelativeLayout container of
 * activity_base, and static factories for a binding of that layout. Inflate forms either attach
 * the new tree to a parent or leave it loose, and bind wraps an existing tree. Every form without
 * a component looks up DataBindingUtil's default before forwarding to the deprecated form that
 * names the layout id.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.synotia.village.R;

/**
 * Views of activity_base; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final QMUIEmptyView emptyView;
    @NonNull
    public final QMUITopBarLayout topbar;

    /**
     * Parameter order is alphabetical by field name, which the subclass must follow when passing
     * the found views.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , QMUIEmptyView emptyView
        , QMUITopBarLayout topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded, so true adds the inflated tree to root.
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false keep the tree unattached.
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, so the view should come from activity_base.
        return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
    }
}
