/*
 * Holds typed, final references to the six ID'd views of the activity_search layout, including a
 * ClearEditText, a RecyclerView and a QMUIFloatLayout, and offers static ways to inflate or bind
 * it. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout's ID, and
 * each bind overload reaches the base bind with the same ID. The library then creates the binding
 * it maps to that layout, which is cast to this type. A subclass hands the views in once through
 * the constructor.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.synotia.village.R;
import com.synotia.village.widget.ClearEditText;

/**
 * Views of the activity_search layout.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final QMUIFloatLayout floatLayout;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final QMUIAlphaImageButton naviBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QMUIAlphaTextView search;
    @NonNull
    public final ClearEditText villageSearch;

    /**
     * A subclass passes the views it found, and _localFieldCount is how many observable fields it
     * may register with the base class.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIFloatLayout floatLayout
        , ImageView ivDelete
        , QMUIAlphaImageButton naviBack
        , RecyclerView recyclerView
        , QMUIAlphaTextView search
        , ClearEditText villageSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatLayout = floatLayout;
        this.ivDelete = ivDelete;
        this.naviBack = naviBack;
        this.recyclerView = recyclerView;
        this.search = search;
        this.villageSearch = villageSearch;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params, and the caller must add
        // the view itself.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned view is detached.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    public static ActivitySearchBinding bind(@NonNull View view) {
        // view is expected to be the root of a tree inflated from activity_search.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the base method returns belongs to this layout.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
