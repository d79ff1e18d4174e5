/*
 * Holds typed references to the editName edit text, the groupListView and the titleNick text view
 * of activity_apply_friend, plus a bindable ApplyFriendVm slot. A subclass finds the views, passes
 * them to the protected constructor and implements setViewModel. getViewModel returns whatever
 * that slot holds. The static inflate and bind overloads create or wrap the layout's tree, and the
 * component-free forms fill in DataBindingUtil's default.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatEditText;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import com.synotia.village.R;
import com.synotia.village.viewmodel.ApplyFriendVm;

/**
 * Views of activity_apply_friend; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityApplyFriendBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editName;
    @NonNull
    public final QMUIGroupListView groupListView;
    @NonNull
    public final TextView titleNick;
    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel reads it directly.
     */
    @Bindable
    protected ApplyFriendVm mViewModel;

    /**
     * The view model is not a constructor argument; it is set afterwards through setViewModel.
     */
    protected ActivityApplyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editName
        , QMUIGroupListView groupListView
        , TextView titleNick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editName = editName;
        this.groupListView = groupListView;
        this.titleNick = titleNick;
    }
    /**
     * Each subclass defines how storing a model, including null, affects the binding.
     */
    public abstract void setViewModel(@Nullable ApplyFriendVm viewModel);
    @Nullable
    public ApplyFriendVm getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes attachToRoot through to inflateInternal, so true adds the tree to root.
        return ViewDataBinding.<ActivityApplyFriendBinding>inflateInternal(inflater, R.layout.activity_apply_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root.
        return ViewDataBinding.<ActivityApplyFriendBinding>inflateInternal(inflater, R.layout.activity_apply_friend, null, false, component);
    }
    public static ActivityApplyFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplyFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast presumes the view came from activity_apply_friend.
        return (ActivityApplyFriendBinding)bind(component, view, R.layout.activity_apply_friend);
    }
}
