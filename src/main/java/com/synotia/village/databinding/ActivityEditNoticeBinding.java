/*
 * Exposes the two EditTexts of activity_edit_notice, title and content, as final fields set once
 * by the subclass constructor. The static inflate and bind methods pass
 * R.layout.activity_edit_notice to ViewDataBinding. Overloads without a component fill in the
 * default one.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of activity_edit_notice; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityEditNoticeBinding extends ViewDataBinding {
    /**
     * The Impl fills this from bindings[2]; noticeTitle comes from bindings[1].
     */
    @NonNull
    public final EditText noticeContent;
    @NonNull
    public final EditText noticeTitle;

    /**
     * Content comes before title because the parameters are alphabetical, the reverse of their
     * slot order.
     */
    protected ActivityEditNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText noticeContent
        , EditText noticeTitle
    ) {
        // The local field count of 0 comes from the Impl, so no observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeContent = noticeContent;
        this.noticeTitle = noticeTitle;
    }

    @NonNull
    public static ActivityEditNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass through to inflateInternal.
        return ViewDataBinding.<ActivityEditNoticeBinding>inflateInternal(inflater, R.layout.activity_edit_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller places the returned root.
        return ViewDataBinding.<ActivityEditNoticeBinding>inflateInternal(inflater, R.layout.activity_edit_notice, null, false, component);
    }
    public static ActivityEditNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding that ViewDataBinding creates for this view.
        return (ActivityEditNoticeBinding)bind(component, view, R.layout.activity_edit_notice);
    }
}
