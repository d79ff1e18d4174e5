/*
 * Gives typed access to the one identified text view of activity_ad and the static ways to obtain
 * a binding for that layout. Inflate calls either attach the new tree to a given parent or leave
 * it detached, and bind wraps a tree that already exists. The forms without a component fetch
 * DataBindingUtil's default first.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of activity_ad; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView testSkip;

    /**
     * Stores the text view found by the subclass; the local field count goes to the base class as
     * is.
     */
    protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView testSkip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testSkip = testSkip;
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root itself.
        return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
    }
    public static ActivityAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type, so the view should come from activity_ad.
        return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
    }
}
