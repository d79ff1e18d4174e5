/*
 * Keeps typed references to the election layout's pull-to-refresh container and its swipe-capable
 * list, and provides the static ways to get a binding for that layout. Each inflate or bind
 * overload without a component argument reads DataBindingUtil's default component and forwards to
 * the overload that takes one. That overload hands R.layout.activity_election to the data binding
 * library, which returns a concrete subclass such as ActivityElectionBindingImpl. The subclass
 * then passes both views into the protected constructor.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.synotia.village.R;

/**
 * Views of activity_election; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityElectionBinding extends ViewDataBinding {
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final SwipeRecyclerView recyclerView;

    /**
     * The subclass passes the views already cast to their types, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityElectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIPullRefreshLayout pullToRefresh
        , SwipeRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityElectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters. A null root leaves the layout's own layout_ attributes unapplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityElectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityElectionBinding>inflateInternal(inflater, R.layout.activity_election, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityElectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityElectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching, so the caller adds the
        // returned root to a parent.
        return ViewDataBinding.<ActivityElectionBinding>inflateInternal(inflater, R.layout.activity_election, null, false, component);
    }
    public static ActivityElectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityElectionBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an already inflated activity_election tree; the cast depends on
        // the library returning the binding for that layout id.
        return (ActivityElectionBinding)bind(component, view, R.layout.activity_election);
    }
}
