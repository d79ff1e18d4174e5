/*
 * Offers typed entry points that inflate activity_chat_2 or attach to a view already inflated from
 * it, and exposes no views beyond the root. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, which hands
 * R.layout.activity_chat_2 to ViewDataBinding.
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
 * Views of activity_chat_2; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityChat2Binding extends ViewDataBinding {

    /**
     * The subclass chooses the local field count; ActivityChat2BindingImpl passes 0.
     */
    protected ActivityChat2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are passed through, so the new root is added to root only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityChat2Binding>inflateInternal(inflater, R.layout.activity_chat_2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root unattached.
        return ViewDataBinding.<ActivityChat2Binding>inflateInternal(inflater, R.layout.activity_chat_2, null, false, component);
    }
    public static ActivityChat2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChat2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view.
        return (ActivityChat2Binding)bind(component, view, R.layout.activity_chat_2);
    }
}
