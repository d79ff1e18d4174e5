/*
 * Exposes five views of the id_card layout as public final fields assigned once in the protected
 * constructor: one round button and four image views. Static overloads without a component read
 * DataBindingUtil's default component and forward to the overloads that take one. Those hand
 * R.layout.activity_id_card to the library, which returns the concrete binding for a newly
 * inflated or an existing view tree.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.synotia.village.R;

/**
 * Views of activity_id_card; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityIdCardBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnUpload;
    @NonNull
    public final ImageView imageAddFront;
    @NonNull
    public final ImageView imageAddReverse;
    @NonNull
    public final ImageView imageFront;
    @NonNull
    public final ImageView imageReverse;

    /**
     * Four ImageView parameters share one type, so only the caller's argument order keeps
     * imageAddFront, imageAddReverse, imageFront and imageReverse apart. A swap compiles and runs
     * without error.
     */
    protected ActivityIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnUpload
        , ImageView imageAddFront
        , ImageView imageAddReverse
        , ImageView imageFront
        , ImageView imageReverse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.imageAddFront = imageAddFront;
        this.imageAddReverse = imageAddReverse;
        this.imageFront = imageFront;
        this.imageReverse = imageReverse;
    }

    @NonNull
    public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root; otherwise root, if not null, only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and its layout_ attributes are not
        // applied.
        return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, null, false, component);
    }
    public static ActivityIdCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIdCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root of an inflated activity_id_card tree, because the result is cast
        // to this type.
        return (ActivityIdCardBinding)bind(component, view, R.layout.activity_id_card);
    }
}
