/*
 * Exposes the introduce_self layout's round button, its two edit fields and a count text view as
 * public final fields, set once by the protected constructor. Static overloads without a component
 * fetch DataBindingUtil's default component and delegate to those that take one. Those pass
 * R.layout.activity_introduce_self to the library, which returns the concrete binding for an
 * inflated or existing tree.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.synotia.village.R;

/**
 * Views of activity_introduce_self; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityIntroduceSelfBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton confirm;
    @NonNull
    public final EditText editIntroduce;
    @NonNull
    public final EditText selfManifesto;
    @NonNull
    public final TextView shareCount;

    /**
     * The parameters run confirm, editIntroduce, selfManifesto, shareCount. The two EditTexts
     * share a type, so swapping them still compiles and runs.
     */
    protected ActivityIntroduceSelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton confirm
        , EditText editIntroduce
        , EditText selfManifesto
        , TextView shareCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.editIntroduce = editIntroduce;
        this.selfManifesto = selfManifesto;
        this.shareCount = shareCount;
    }

    @NonNull
    public static ActivityIntroduceSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot adds the tree to root when true; when false, a non-null root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntroduceSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntroduceSelfBinding>inflateInternal(inflater, R.layout.activity_introduce_self, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIntroduceSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntroduceSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root.
        return ViewDataBinding.<ActivityIntroduceSelfBinding>inflateInternal(inflater, R.layout.activity_introduce_self, null, false, component);
    }
    public static ActivityIntroduceSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntroduceSelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of an inflated activity_introduce_self
        // tree.
        return (ActivityIntroduceSelfBinding)bind(component, view, R.layout.activity_introduce_self);
    }
}
