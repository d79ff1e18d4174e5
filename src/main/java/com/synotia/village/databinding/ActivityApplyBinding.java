/*
 * Gathers typed references to the eight identified views of activity_apply: the userIcon image,
 * the userName, sex, userAddress, signature and contactFrom text views, and the agree and refuse
 * round buttons. Static inflate overloads create the tree, optionally attached to a parent, and
 * bind wraps a tree already inflated. Overloads without a component use DataBindingUtil's default
 * and forward to the deprecated ones that hold the layout id. A subclass locates the views and
 * passes them to the protected constructor.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.synotia.village.R;

/**
 * Views of activity_apply; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityApplyBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton agree;
    @NonNull
    public final TextView contactFrom;
    @NonNull
    public final QMUIRoundButton refuse;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView signature;
    @NonNull
    public final TextView userAddress;
    @NonNull
    public final QMUIRadiusImageView userIcon;
    @NonNull
    public final TextView userName;

    /**
     * Parameters follow the alphabetical field order, not the layout order, so a subclass must
     * pass each view in the position of its field name; swapping two TextViews here would compile
     * but put data in the wrong view.
     */
    protected ActivityApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton agree
        , TextView contactFrom
        , QMUIRoundButton refuse
        , TextView sex
        , TextView signature
        , TextView userAddress
        , QMUIRadiusImageView userIcon
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.contactFrom = contactFrom;
        this.refuse = refuse;
        this.sex = sex;
        this.signature = signature;
        this.userAddress = userAddress;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    @NonNull
    public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards attachToRoot, so true adds the inflated tree to root.
        return ViewDataBinding.<ActivityApplyBinding>inflateInternal(inflater, R.layout.activity_apply, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, leaving the tree detached.
        return ViewDataBinding.<ActivityApplyBinding>inflateInternal(inflater, R.layout.activity_apply, null, false, component);
    }
    public static ActivityApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast presumes the view was inflated from activity_apply.
        return (ActivityApplyBinding)bind(component, view, R.layout.activity_apply);
    }
}
