/*
 * Exposes four views of the invite_user layout as public final fields set once by the protected
 * constructor: a pull-to-refresh container, a sticky section list, an app-defined SideLetterBar
 * and a TextView. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those pass R.layout.activity_invite_user to the library,
 * which returns the concrete binding for a newly inflated or existing view tree.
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
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import com.synotia.village.R;
import com.synotia.village.widget.SideLetterBar;

/**
 * Views of activity_invite_user; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityInviteUserBinding extends ViewDataBinding {
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final QMUIStickySectionLayout sectionLayout;
    @NonNull
    public final SideLetterBar sideLetterBar;
    @NonNull
    public final TextView tvLetterOverlay;

    /**
     * The parameters follow field-name order: pullToRefresh, sectionLayout, sideLetterBar,
     * tvLetterOverlay. Each has a distinct type, so a misordered call fails at compile time or on
     * the caller's casts.
     */
    protected ActivityInviteUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIPullRefreshLayout pullToRefresh
        , QMUIStickySectionLayout sectionLayout
        , SideLetterBar sideLetterBar
        , TextView tvLetterOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.sectionLayout = sectionLayout;
        this.sideLetterBar = sideLetterBar;
        this.tvLetterOverlay = tvLetterOverlay;
    }

    @NonNull
    public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root; with false, a non-null root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteUserBinding>inflateInternal(inflater, R.layout.activity_invite_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are not applied and the caller
        // attaches it.
        return ViewDataBinding.<ActivityInviteUserBinding>inflateInternal(inflater, R.layout.activity_invite_user, null, false, component);
    }
    public static ActivityInviteUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteUserBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_invite_user tree, or the cast to this type
        // fails.
        return (ActivityInviteUserBinding)bind(component, view, R.layout.activity_invite_user);
    }
}
