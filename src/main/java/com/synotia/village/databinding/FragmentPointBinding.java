/*
 * Exposes the views of the fragment_point layout: a QMUIPullRefreshLayout and the
 * SwipeRecyclerView inside it. The code creates or attaches bindings for that layout. The inflate
 * overloads inflate R.layout.fragment_point through inflateInternal, and bind wraps a view that
 * was already inflated from it. The short overloads pass DataBindingUtil's default component to
 * the deprecated ones.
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
import com.synotia.village.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of the fragment_point layout.
 */
public abstract class FragmentPointBinding extends ViewDataBinding {
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final SwipeRecyclerView recyclerView;

    /**
     * The concrete binding calls this with the two views it found by id. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected FragmentPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIPullRefreshLayout pullToRefresh
        , SwipeRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPointBinding>inflateInternal(inflater, R.layout.fragment_point, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<FragmentPointBinding>inflateInternal(inflater, R.layout.fragment_point, null, false, component);
    }
    public static FragmentPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPointBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the fragment_point binding around an existing view and casts it to this type.
        return (FragmentPointBinding)bind(component, view, R.layout.fragment_point);
    }
}
