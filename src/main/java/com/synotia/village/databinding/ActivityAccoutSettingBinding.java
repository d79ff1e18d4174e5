/*
 * Exposes the group list view of the activity_accout_setting layout as a final field and offers
 * static ways to inflate that layout or attach to an already inflated tree. Each convenience
 * overload supplies DataBindingUtil's default component and defers to the matching deprecated
 * overload, which passes the layout id to the base class helpers. The protected constructor that
 * subclasses call fixes the view reference once.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import com.synotia.village.R;

/**
 * Views of activity_accout_setting; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityAccoutSettingBinding extends ViewDataBinding {
    @NonNull
    public final QMUIGroupListView groupListView;

    /**
     * Only one view is taken; the local field count is forwarded untouched to the base class.
     */
    protected ActivityAccoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIGroupListView groupListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupListView = groupListView;
    }

    @NonNull
    public static ActivityAccoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so a true value adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccoutSettingBinding>inflateInternal(inflater, R.layout.activity_accout_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccoutSettingBinding>inflateInternal(inflater, R.layout.activity_accout_setting, null, false, component);
    }
    public static ActivityAccoutSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccoutSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the library's binding for the view, cast to this type.
        return (ActivityAccoutSettingBinding)bind(component, view, R.layout.activity_accout_setting);
    }
}
