/*
 * Holds the one ID'd view of the activity_scan_qr layout, a FrameLayout, and offers static ways to
 * inflate or bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's ID, and each bind overload ends in the base bind with the same ID. The library
 * decides which concrete binding is created, and the result is cast to this type.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of the activity_scan_qr layout.
 */
public abstract class ActivityScanQrBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout scanView;

    /**
     * The subclass passes the view it found, and _localFieldCount is the number of observable
     * fields it may register.
     */
    protected ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout scanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanView = scanView;
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params for the new view.
        return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view comes back with no parent and is not attached anywhere.
        return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
    }
    public static ActivityScanQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a tree inflated from activity_scan_qr, and the cast
        // assumes the binding found is of this type.
        return (ActivityScanQrBinding)bind(component, view, R.layout.activity_scan_qr);
    }
}
