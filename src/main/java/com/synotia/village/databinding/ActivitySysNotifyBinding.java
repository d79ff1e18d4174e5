/*
 * Exposes the activity_sys_notify views to the activity that owns the layout: pullToRefresh, a
 * QMUIPullRefreshLayout, and recyclerView, a RecyclerView. The static inflate overloads pass the
 * activity_sys_notify layout id to ViewDataBinding.inflateInternal, and the bind overloads attach
 * to an already inflated view. Both return the concrete subclass, whose constructor supplies the
 * two view references.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;

/**
 * Views of the activity_sys_notify layout.
 */
public abstract class ActivitySysNotifyBinding extends ViewDataBinding {
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the pull-to-refresh container first and the list second, in this order.
     */
    protected ActivitySysNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIPullRefreshLayout pullToRefresh
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySysNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySysNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads end here. A non-null root with attachToRoot true adds the
        // new view to that parent.
        return ViewDataBinding.<ActivitySysNotifyBinding>inflateInternal(inflater, R.layout.activity_sys_notify, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySysNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySysNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is left detached.
        return ViewDataBinding.<ActivitySysNotifyBinding>inflateInternal(inflater, R.layout.activity_sys_notify, null, false, component);
    }
    public static ActivitySysNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySysNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's result to this type, for a view inflated from activity_sys_notify.
        return (ActivitySysNotifyBinding)bind(component, view, R.layout.activity_sys_notify);
    }
}
