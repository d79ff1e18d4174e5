/*
 * Offers static ways to inflate or bind the activity_search_2 layout, which has no ID'd views and
 * so no view fields. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's ID, and each bind overload ends in the base bind with the same ID. The result is cast
 * to this type, and a subclass supplies the concrete class.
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
 * Views of the activity_search_2 layout.
 */
public abstract class ActivitySearch2Binding extends ViewDataBinding {

    /**
     * Only passes the component, root and observable field count to the base class, since there
     * are no views to store.
     */
    protected ActivitySearch2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only gives layout params to the new view.
        return ViewDataBinding.<ActivitySearch2Binding>inflateInternal(inflater, R.layout.activity_search_2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the view is returned detached.
        return ViewDataBinding.<ActivitySearch2Binding>inflateInternal(inflater, R.layout.activity_search_2, null, false, component);
    }
    public static ActivitySearch2Binding bind(@NonNull View view) {
        // view should be the root of a tree inflated from activity_search_2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearch2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the base method returns belongs to this layout.
        return (ActivitySearch2Binding)bind(component, view, R.layout.activity_search_2);
    }
}
