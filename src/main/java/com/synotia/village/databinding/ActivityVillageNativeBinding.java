/*
 * Gives typed access to five views of the activity_village_native layout: a check box, two round
 * buttons, a pull-refresh container and a recycler view. They are held in public final fields that
 * the concrete subclass fills once through the protected constructor. The static inflate and bind
 * methods pass R.layout.activity_village_native to ViewDataBinding, which builds the concrete
 * binding and returns it as this type. The deprecated overloads differ only in an explicit
 * component argument.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Views of the activity_village_native layout.
 */
public abstract class ActivityVillageNativeBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, so the fields always refer to the views of the inflated
     * layout this binding came from.
     */
    @NonNull
    public final CheckBox allCheck;
    @NonNull
    public final QMUIRoundButton btnAgree;
    @NonNull
    public final QMUIRoundButton btnIgnore;
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters come in alphabetical field order (allCheck, btnAgree, btnIgnore,
     * pullToRefresh, recyclerView), not layout order, so each view must go into its matching slot.
     */
    protected ActivityVillageNativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox allCheck
        , QMUIRoundButton btnAgree
        , QMUIRoundButton btnIgnore
        , QMUIPullRefreshLayout pullToRefresh
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCheck = allCheck;
        this.btnAgree = btnAgree;
        this.btnIgnore = btnIgnore;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityVillageNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has registered one with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under the given parent, attaches only when attachToRoot is true, and returns
        // the binding for the new root.
        return ViewDataBinding.<ActivityVillageNativeBinding>inflateInternal(inflater, R.layout.activity_village_native, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVillageNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the caller receives a detached root to add to a
        // hierarchy.
        return ViewDataBinding.<ActivityVillageNativeBinding>inflateInternal(inflater, R.layout.activity_village_native, null, false, component);
    }
    public static ActivityVillageNativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVillageNativeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_village_native layout; the cast
        // narrows the base-class result.
        return (ActivityVillageNativeBinding)bind(component, view, R.layout.activity_village_native);
    }
}
