/*
 * Declares the three typed views of activity_oprate_user (a delete button, a group list and a
 * radius image) and the factories that produce the binding. The inflate overloads pass
 * R.layout.activity_oprate_user to ViewDataBinding.inflateInternal, varying only the parent, the
 * attach flag and the component. The bind overloads wrap a view that already exists. All three
 * fields are final and set once by the protected constructor, whose parameter order a subclass
 * must follow when it passes views found by id.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.synotia.village.R;

/**
 * Views of activity_oprate_user; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityOprateUserBinding extends ViewDataBinding {
    /**
     * The round delete button, set once in the constructor.
     */
    @NonNull
    public final QMUIRoundButton btnDelete;
    @NonNull
    public final QMUIGroupListView groupListView;
    @NonNull
    public final QMUIRadiusImageView userIcon;

    /**
     * The parameters are btnDelete, groupListView and userIcon, in that order. A subclass passing
     * views in any other order would cause a cast failure or assign the wrong fields.
     */
    protected ActivityOprateUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnDelete
        , QMUIGroupListView groupListView
        , QMUIRadiusImageView userIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.groupListView = groupListView;
        this.userIcon = userIcon;
    }

    @NonNull
    public static ActivityOprateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and otherwise forwards all arguments unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOprateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree joins root. A null root leaves the layout root without
        // parent layout params.
        return ViewDataBinding.<ActivityOprateUserBinding>inflateInternal(inflater, R.layout.activity_oprate_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOprateUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOprateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the layout is built standalone.
        return ViewDataBinding.<ActivityOprateUserBinding>inflateInternal(inflater, R.layout.activity_oprate_user, null, false, component);
    }
    public static ActivityOprateUserBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_oprate_user.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOprateUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, and the cast assumes the view came from this
        // layout.
        return (ActivityOprateUserBinding)bind(component, view, R.layout.activity_oprate_user);
    }
}
