/*
 * Holds the three id-bearing views of the fragment_find layout (a grouped list, a pull-to-refresh
 * container and a swipeable recycler) along with a FindViewModel slot. The constructor assigns
 * each view once. setViewModel is abstract, and its implementation stores the model that
 * getViewModel returns. Static inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. Those inflate or bind
 * R.layout.fragment_find and cast the result to this type.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;

public abstract class FragmentFindBinding extends ViewDataBinding {

    @NonNull
    public final QMUIGroupListView groupListView;
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final SwipeRecyclerView recyclerRecent;
    @Bindable
    protected com.synotia.village.viewmodel.FindViewModel mViewModel;

    /**
     * The implementation passes 0 for _localFieldCount, so no observable fields are tracked. The
     * views are stored without null checks.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIGroupListView groupListView, QMUIPullRefreshLayout pullToRefresh, SwipeRecyclerView recyclerRecent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupListView = groupListView;
        this.pullToRefresh = pullToRefresh;
        this.recyclerRecent = recyclerRecent;
    }

    /**
     * Called directly, or through the implementation's setVariable when the id is BR.viewModel.
     */
    public abstract void setViewModel(@Nullable com.synotia.village.viewmodel.FindViewModel viewModel);

    @Nullable
    public com.synotia.village.viewmodel.FindViewModel getViewModel() {
        // Returns the last model set, or null if setViewModel has not been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}}
     */
    @Deprecated
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFindBinding)inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater)}}
     */
    @Deprecated
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the root detached.
        return (FragmentFindBinding)inflateInternal(inflater, R.layout.fragment_find, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentFindBinding bind(@NonNull View view) {
        // Binds a view that is already inflated rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #bind(View)}}
     */
    @Deprecated
    @NonNull
    public static FragmentFindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_find.
        return (FragmentFindBinding)bind(bindingComponent, view, R.layout.fragment_find);
    }
}
