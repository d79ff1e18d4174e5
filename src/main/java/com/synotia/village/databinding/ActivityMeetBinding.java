/*
 * Offers static factories that inflate activity_meet or attach to an existing view of it,
 * producing a binding with no view fields and no variables. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_meet, which returns the binding
 * created for that layout; this constructor only forwards its arguments to the base class.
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
 * Views of activity_meet; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityMeetBinding extends ViewDataBinding {

    protected ActivityMeetBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeetBinding>inflateInternal(inflater, R.layout.activity_meet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller places the returned root itself.
        return ViewDataBinding.<ActivityMeetBinding>inflateInternal(inflater, R.layout.activity_meet, null, false, component);
    }
    public static ActivityMeetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeetBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_meet instead of inflating a new one.
        return (ActivityMeetBinding)bind(component, view, R.layout.activity_meet);
    }
}
