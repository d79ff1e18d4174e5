/*
 * Declares the three typed views of activity_personal (a group list, an alpha relative layout and
 * a radius image) together with the factories that create the binding. Each inflate overload hands
 * R.layout.activity_personal to ViewDataBinding.inflateInternal, varying the parent, attach flag
 * and component. The bind overloads wrap an existing view. The fields are final and set once by
 * the protected constructor, whose parameter order a subclass must match.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;

/**
 * Views of the activity_personal layout.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
    /**
     * The group list in the layout, assigned only in the constructor.
     */
    @NonNull
    public final QMUIGroupListView groupListView;
    @NonNull
    public final QMUIAlphaRelativeLayout layoutIcon;
    @NonNull
    public final QMUIRadiusImageView userIcon;

    /**
     * The parameter order is groupListView, layoutIcon, userIcon. A subclass must pass its views
     * in this order, whatever slots they came from.
     */
    protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIGroupListView groupListView
        , QMUIAlphaRelativeLayout layoutIcon
        , QMUIRadiusImageView userIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupListView = groupListView;
        this.layoutIcon = layoutIcon;
        this.userIcon = userIcon;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root. With root null, no parent layout
        // params are produced for the layout root.
        return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attach is false, the root's size attributes have no
        // effect until the view is placed in a container.
        return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
    }
    public static ActivityPersonalBinding bind(@NonNull View view) {
        // Binds an existing activity_personal view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built, and the cast assumes the view matches
        // activity_personal.
        return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
    }
}
