/*
 * Declares the typed views of activity_notice and the static factories that produce the binding.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_notice,
 * varying only the parent, the attach flag and the component. Each bind overload wraps a view that
 * has already been inflated. The two view fields are final and set once by the protected
 * constructor, which a concrete subclass calls with views it found by id.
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
 * Views of activity_notice; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
    /**
     * The pull-to-refresh container, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed
     * fields. A subclass with no observed fields passes 0.
     */
    protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIPullRefreshLayout pullToRefresh
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With root null, the layout
        // root gets no parent layout params.
        return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by delegating with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the root's layout_width and layout_height are
        // not applied until the view is added somewhere.
        return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, null, false, component);
    }
    public static ActivityNoticeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_notice, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_notice, since the layout id passed selects
        // which binding is built.
        return (ActivityNoticeBinding)bind(component, view, R.layout.activity_notice);
    }
}
