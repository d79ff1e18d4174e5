/*
 * Holds the pull-to-refresh layout and the SwipeRecyclerView of the activity_search_friend layout,
 * along with the SearchFriendViewModel that layout declares as a variable. Inflate and bind
 * overloads reach ViewDataBinding.inflateInternal or the base bind with this layout's ID, and the
 * result is cast to this type. The view model lives in mViewModel. A subclass must implement
 * setViewModel to store it and schedule a rebind, while getViewModel only reads the field back.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.viewmodel.SearchFriendViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of the activity_search_friend layout, with the viewModel variable.
 */
public abstract class ActivitySearchFriendBinding extends ViewDataBinding {
    @NonNull
    public final QMUIPullRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRecyclerView searchResultRecycle;
    @Bindable
    protected SearchFriendViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass may register, and the views are
     * set once here.
     */
    protected ActivitySearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIPullRefreshLayout refreshLayout
        , SwipeRecyclerView searchResultRecycle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.searchResultRecycle = searchResultRecycle;
    }

    /**
     * An implementation is expected to store the model in mViewModel and rebind, so that views
     * reading it are refreshed.
     */
    public abstract void setViewModel(@Nullable SearchFriendViewModel viewModel);

    @Nullable
    public SearchFriendViewModel getViewModel() {
        // Returns the stored field only, and it may be null.
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the new view.
        return ViewDataBinding.<ActivitySearchFriendBinding>inflateInternal(inflater, R.layout.activity_search_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view comes back without a parent.
        return ViewDataBinding.<ActivitySearchFriendBinding>inflateInternal(inflater, R.layout.activity_search_friend, null, false, component);
    }
    public static ActivitySearchFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an activity_search_friend tree, and the cast assumes
        // the binding found is of this type.
        return (ActivitySearchFriendBinding)bind(component, view, R.layout.activity_search_friend);
    }
}
