/*
 * Exposes the views of the fragment_village_list layout (an empty view, a SwipeRecyclerView, a
 * pull-to-refresh container and a tab segment) together with a viewModel variable of type
 * VillageViewModel. The inflate overloads inflate R.layout.fragment_village_list through
 * inflateInternal, and bind wraps an existing view. The short overloads pass DataBindingUtil's
 * default component. The subclass assigns mViewModel through setViewModel, and getViewModel
 * returns whatever was last set.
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

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.synotia.village.R;
import com.synotia.village.viewmodel.VillageViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of the fragment_village_list layout, with the viewModel variable.
 */
public abstract class FragmentVillageListBinding extends ViewDataBinding {
    @NonNull
    public final QMUIEmptyView emptyView;
    @NonNull
    public final SwipeRecyclerView listview;
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final QMUITabSegment tabLayout;
    /**
     * Backs the viewModel variable. It is null until setViewModel or setVariable with BR.viewModel
     * assigns it.
     */
    @Bindable
    protected VillageViewModel mViewModel;

    /**
     * The subclass supplies the four views found by id. _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected FragmentVillageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIEmptyView emptyView
        , SwipeRecyclerView listview
        , QMUIPullRefreshLayout pullToRefresh
        , QMUITabSegment tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listview = listview;
        this.pullToRefresh = pullToRefresh;
        this.tabLayout = tabLayout;
    }

    /**
     * The concrete binding implements this, and its setVariable calls it when the id is
     * BR.viewModel.
     */
    public abstract void setViewModel(@Nullable VillageViewModel viewModel);

    @Nullable
    public VillageViewModel getViewModel() {
        // Returns the last value set, which may be null.
        return mViewModel;
    }

    @NonNull
    public static FragmentVillageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVillageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVillageListBinding>inflateInternal(inflater, R.layout.fragment_village_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVillageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVillageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view.
        return ViewDataBinding.<FragmentVillageListBinding>inflateInternal(inflater, R.layout.fragment_village_list, null, false, component);
    }
    public static FragmentVillageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVillageListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the fragment_village_list binding for a view already inflated from that layout
        // and casts it to this type.
        return (FragmentVillageListBinding)bind(component, view, R.layout.fragment_village_list);
    }
}
