/*
 * Gives typed access to four views of the activity_village_his layout: a swipe recycler view, a
 * pull-refresh container and two text views. They sit in public final fields that the concrete
 * subclass fills once through the protected constructor. The static inflate and bind methods pass
 * R.layout.activity_village_his to ViewDataBinding, which builds the concrete binding and returns
 * it as this type. The deprecated overloads only add an explicit component argument.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of the activity_village_his layout.
 */
public abstract class ActivityVillageHisBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor, so a binding's fields always refer to the views of the
     * layout instance it was built from.
     */
    @NonNull
    public final SwipeRecyclerView recyclerHis;
    @NonNull
    public final QMUIPullRefreshLayout refreshLayout;
    @NonNull
    public final TextView villageDec;
    @NonNull
    public final TextView villageName;

    /**
     * The parameters are in alphabetical field order, so a subclass must pass recyclerHis,
     * refreshLayout, villageDec and villageName in that order, whatever their place in the layout.
     */
    protected ActivityVillageHisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRecyclerView recyclerHis
        , QMUIPullRefreshLayout refreshLayout
        , TextView villageDec
        , TextView villageName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerHis = recyclerHis;
        this.refreshLayout = refreshLayout;
        this.villageDec = villageDec;
        this.villageName = villageName;
    }

    @NonNull
    public static ActivityVillageHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has registered one with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under the given parent, attaches it only when attachToRoot is true,
        // and returns the binding for the new root.
        return ViewDataBinding.<ActivityVillageHisBinding>inflateInternal(inflater, R.layout.activity_village_his, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVillageHisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root that the caller must add to
        // a hierarchy.
        return ViewDataBinding.<ActivityVillageHisBinding>inflateInternal(inflater, R.layout.activity_village_his, null, false, component);
    }
    public static ActivityVillageHisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVillageHisBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_village_his layout; the cast narrows
        // the base result.
        return (ActivityVillageHisBinding)bind(component, view, R.layout.activity_village_his);
    }
}
