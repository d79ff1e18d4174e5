/*
 * Holds the fragment container and four tab TextViews of activity_main, and provides static
 * factories that inflate the layout or attach to an existing view tree. Every overload funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.activity_main, which returns the
 * binding created for that layout; its constructor passes the mapped views here, where each final
 * field is set once. No variables are declared, so nothing needs setting before use.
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
 * Views of activity_main; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvFind;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvVillage;

    /**
     * Views arrive in alphabetical order of field name, which the subclass must follow when
     * passing its casts.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , TextView tvChat
        , TextView tvFind
        , TextView tvMine
        , TextView tvVillage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.tvChat = tvChat;
        this.tvFind = tvFind;
        this.tvMine = tvMine;
        this.tvVillage = tvVillage;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_main rather than inflating a new one.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
