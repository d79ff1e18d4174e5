/*
 * Exposes the views of the fragment_mine_cun layout and creates or attaches bindings for it.
 * Beside the banner, the two round buttons, the empty-state LinearLayout and the pull-to-refresh
 * container, it holds include, which is the nested binding of an included layout rather than a
 * view. The inflate overloads inflate R.layout.fragment_mine_cun through inflateInternal, and bind
 * wraps an existing view. The short overloads use DataBindingUtil's default component.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Views of the fragment_mine_cun layout.
 */
public abstract class FragmentMineCunBinding extends ViewDataBinding {
    @NonNull
    public final MZBannerView banner;
    @NonNull
    public final QMUIRoundButton btnCreate;
    @NonNull
    public final QMUIRoundButton btnPick;
    /**
     * This is the binding of the included mine_cun_item layout, not a view, so that layout's views
     * are reached through its own fields.
     */
    @NonNull
    public final MineCunItemBinding include;
    /**
     * This is the container that the fragment shows when there is no village to list.
     */
    @NonNull
    public final LinearLayout layoutNoVillage;
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;

    /**
     * The subclass supplies every view and the include binding after it walks the tree.
     * _localFieldCount covers the fields it observes, which includes the include.
     */
    protected FragmentMineCunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MZBannerView banner
        , QMUIRoundButton btnCreate
        , QMUIRoundButton btnPick
        , MineCunItemBinding include
        , LinearLayout layoutNoVillage
        , QMUIPullRefreshLayout pullToRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnCreate = btnCreate;
        this.btnPick = btnPick;
        this.include = include;
        this.layoutNoVillage = layoutNoVillage;
        this.pullToRefresh = pullToRefresh;
    }

    @NonNull
    public static FragmentMineCunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineCunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_mine_cun into the given parent, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentMineCunBinding>inflateInternal(inflater, R.layout.fragment_mine_cun, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineCunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineCunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and false for attachment, so the caller must place the root view.
        return ViewDataBinding.<FragmentMineCunBinding>inflateInternal(inflater, R.layout.fragment_mine_cun, null, false, component);
    }
    public static FragmentMineCunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineCunBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for fragment_mine_cun around an already inflated view and casts it to
        // this type.
        return (FragmentMineCunBinding)bind(component, view, R.layout.fragment_mine_cun);
    }
}
