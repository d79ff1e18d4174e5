/*
 * Declares the binding type for the face_live layout, which exposes no named views, together with
 * the static ways to obtain one. Overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one. Those pass R.layout.activity_face_live to
 * the library, which returns the matching concrete binding.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of activity_face_live; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityFaceLiveBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, because there are no view fields to assign.
     */
    protected ActivityFaceLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityFaceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated tree is added to it or only
        // takes its layout parameters.
        return ViewDataBinding.<ActivityFaceLiveBinding>inflateInternal(inflater, R.layout.activity_face_live, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFaceLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root's layout_ attributes are not applied until the
        // caller adds it somewhere.
        return ViewDataBinding.<ActivityFaceLiveBinding>inflateInternal(inflater, R.layout.activity_face_live, null, false, component);
    }
    public static ActivityFaceLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFaceLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_face_live tree.
        return (ActivityFaceLiveBinding)bind(component, view, R.layout.activity_face_live);
    }
}
