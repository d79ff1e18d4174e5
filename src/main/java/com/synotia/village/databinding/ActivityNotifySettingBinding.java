/*
 * Declares the single typed view of activity_notify_setting, a QMUIGroupListView, along with the
 * factories that create the binding. The inflate overloads differ only in parent, attach flag and
 * component; the versions without a component pass DataBindingUtil's default component. Each
 * overload reaches ViewDataBinding.inflateInternal with R.layout.activity_notify_setting. The bind
 * overloads wrap a view that was already inflated, and the final field is set once by the
 * protected constructor from a view that a concrete subclass supplies.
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
 * Views of activity_notify_setting; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityNotifySettingBinding extends ViewDataBinding {
    /**
     * The group list inside the layout, assigned only in the constructor.
     */
    @NonNull
    public final QMUIGroupListView groupListView;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; the
     * concrete subclass passes 0.
     */
    protected ActivityNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIGroupListView groupListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupListView = groupListView;
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the new tree is attached to root. When
        // it is false, root supplies only layout params.
        return ViewDataBinding.<ActivityNotifySettingBinding>inflateInternal(inflater, R.layout.activity_notify_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root's layout size attributes take effect only after the view
        // is later added to a container.
        return ViewDataBinding.<ActivityNotifySettingBinding>inflateInternal(inflater, R.layout.activity_notify_setting, null, false, component);
    }
    public static ActivityNotifySettingBinding bind(@NonNull View view) {
        // Binds an existing view from activity_notify_setting with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class, and the cast assumes the view was inflated from
        // this layout.
        return (ActivityNotifySettingBinding)bind(component, view, R.layout.activity_notify_setting);
    }
}
