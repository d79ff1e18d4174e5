/*
 * Gives typed access to three views of the activity_village_conference layout: an alpha relative
 * layout and two alpha text views, held in public final fields that the concrete subclass fills
 * once through the protected constructor. The static inflate and bind methods pass the layout
 * resource id to ViewDataBinding, which picks the concrete class and returns it as this type. The
 * deprecated overloads differ only in taking an explicit binding component.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.synotia.village.R;

/**
 * Views of the activity_village_conference layout.
 */
public abstract class ActivityVillageConferenceBinding extends ViewDataBinding {
    /**
     * These final fields are assigned once in the constructor, so a binding always points at the
     * views of the one inflated layout it was built for.
     */
    @NonNull
    public final QMUIAlphaTextView impeach;
    @NonNull
    public final QMUIAlphaRelativeLayout layoutSupport;
    @NonNull
    public final QMUIAlphaTextView resign;

    /**
     * The parameters follow the alphabetical order of the field names, not the order of the views
     * in the layout, so a subclass must place each view in its matching slot.
     */
    protected ActivityVillageConferenceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAlphaTextView impeach
        , QMUIAlphaRelativeLayout layoutSupport
        , QMUIAlphaTextView resign
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.impeach = impeach;
        this.layoutSupport = layoutSupport;
        this.resign = resign;
    }

    @NonNull
    public static ActivityVillageConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent, attaching it only when
        // attachToRoot is true, and returns the binding for the new root.
        return ViewDataBinding.<ActivityVillageConferenceBinding>inflateInternal(inflater, R.layout.activity_village_conference, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVillageConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root is detached and must be added to a
        // hierarchy by the caller.
        return ViewDataBinding.<ActivityVillageConferenceBinding>inflateInternal(inflater, R.layout.activity_village_conference, null, false, component);
    }
    public static ActivityVillageConferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVillageConferenceBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a root view of activity_village_conference yields a binding of this type; the cast
        // narrows the base-class result.
        return (ActivityVillageConferenceBinding)bind(component, view, R.layout.activity_village_conference);
    }
}
