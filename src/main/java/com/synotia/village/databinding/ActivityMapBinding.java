/*
 * Holds the map view, search field and four address TextViews of activity_map, plus static
 * factories that inflate the layout or attach to an existing tree. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_map, which returns the binding
 * created for that layout and feeds its mapped views to this constructor. MapView comes from the
 * com.baidu.mapapi library, so that library must be on the classpath for this class to load.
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

import com.baidu.mapapi.map.MapView;

import com.synotia.village.R;

/**
 * Views of activity_map; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressDetail;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView distance;
    @NonNull
    public final EditText editSearchSite;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView textSearch;

    /**
     * Views arrive in alphabetical order of field name; the subclass's casts must follow that
     * order.
     */
    protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressDetail
        , TextView city
        , TextView distance
        , EditText editSearchSite
        , MapView mapView
        , TextView textSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressDetail = addressDetail;
        this.city = city;
        this.distance = distance;
        this.editSearchSite = editSearchSite;
        this.mapView = mapView;
        this.textSearch = textSearch;
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must place the returned root in a hierarchy.
        return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
    }
    public static ActivityMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_map instead of inflating a new one.
        return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
    }
}
