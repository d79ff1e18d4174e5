/*
 * Exposes the three id-bearing views of the fragment_base layout (a top bar, an empty-state view
 * and a content RelativeLayout) as final fields that the constructor sets once. The static inflate
 * and bind methods are the entry points. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those inflate or
 * bind R.layout.fragment_base and cast the result to this type. The subclass supplies the view
 * lookups and the dirty-flag handling.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.synotia.village.R;

public abstract class FragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final QMUIEmptyView emptyView;
    @NonNull
    public final QMUITopBarLayout topbar;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0. The three views are stored exactly as given, with no null check.
     */
    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, QMUIEmptyView emptyView, QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters and the view comes back detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}}
     */
    @Deprecated
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBaseBinding)inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater)}}
     */
    @Deprecated
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the root view is returned detached and
        // its layout parameters are not resolved against any parent.
        return (FragmentBaseBinding)inflateInternal(inflater, R.layout.fragment_base, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #bind(View)}}
     */
    @Deprecated
    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one. The result is cast
        // to this type, so the view must come from fragment_base.
        return (FragmentBaseBinding)bind(bindingComponent, view, R.layout.fragment_base);
    }
}
