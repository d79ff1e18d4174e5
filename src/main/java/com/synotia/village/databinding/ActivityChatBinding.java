/*
 * Exposes the views of activity_chat as final fields: a FrameLayout container, two TextViews and
 * the LayoutVillageHeaderBinding of its include. The subclass constructor hands them in already
 * cast. The static inflate and bind methods route through ViewDataBinding with
 * R.layout.activity_chat, using the default component when none is given.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of activity_chat; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView headerPick;
    /**
     * The included header is held as its own binding rather than as a View.
     */
    @NonNull
    public final LayoutVillageHeaderBinding include;
    @NonNull
    public final TextView toChoose;

    /**
     * Parameters run in alphabetical order, not in the order of the bindings slots they come from.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , TextView headerPick
        , LayoutVillageHeaderBinding include
        , TextView toChoose
    ) {
        // The Impl passes 1 here, reserving local field 0 for the include.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.headerPick = headerPick;
        this.include = include;
        this.toChoose = toChoose;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass straight through to inflateInternal.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root is not attached anywhere.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to pick which binding ViewDataBinding creates for the view.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
