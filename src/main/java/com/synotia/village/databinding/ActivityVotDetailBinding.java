/*
 * Gives typed access to nine views of the activity_vot_detail layout: eight text views and one
 * linear layout, held in public final fields that a concrete subclass fills once through the
 * protected constructor. The static inflate and bind methods pass R.layout.activity_vot_detail to
 * ViewDataBinding, which builds the concrete binding and returns it as this abstract type. The
 * deprecated overloads only add an explicit binding component; the others use DataBindingUtil's
 * default.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Views of the activity_vot_detail layout.
 */
public abstract class ActivityVotDetailBinding extends ViewDataBinding {
    /**
     * Each field is final and set once from its constructor argument, so a binding keeps pointing
     * at the views of the layout instance it was created for.
     */
    @NonNull
    public final TextView allocationCount;
    @NonNull
    public final TextView allocationMemberNum;
    @NonNull
    public final TextView allocationType;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout layoutSupport;
    @NonNull
    public final TextView meetTime;
    @NonNull
    public final TextView opposeNum;
    @NonNull
    public final TextView supportNum;
    @NonNull
    public final TextView topic;

    /**
     * The nine view parameters are in alphabetical field order, from allocationCount to topic, not
     * layout order, so a subclass must pass each view in its matching position.
     */
    protected ActivityVotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView allocationCount
        , TextView allocationMemberNum
        , TextView allocationType
        , TextView content
        , LinearLayout layoutSupport
        , TextView meetTime
        , TextView opposeNum
        , TextView supportNum
        , TextView topic
    ) {
        // The local field count is the number of observable fields the base class watches for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.allocationCount = allocationCount;
        this.allocationMemberNum = allocationMemberNum;
        this.allocationType = allocationType;
        this.content = content;
        this.layoutSupport = layoutSupport;
        this.meetTime = meetTime;
        this.opposeNum = opposeNum;
        this.supportNum = supportNum;
        this.topic = topic;
    }

    @NonNull
    public static ActivityVotDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVotDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent, attaches it only when
        // attachToRoot is true, and returns the binding for the new root.
        return ViewDataBinding.<ActivityVotDetailBinding>inflateInternal(inflater, R.layout.activity_vot_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVotDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVotDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, so the caller
        // must add it to a hierarchy or pass it to setContentView.
        return ViewDataBinding.<ActivityVotDetailBinding>inflateInternal(inflater, R.layout.activity_vot_detail, null, false, component);
    }
    public static ActivityVotDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVotDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_vot_detail layout; the cast narrows
        // the result of the base-class bind to this type.
        return (ActivityVotDetailBinding)bind(component, view, R.layout.activity_vot_detail);
    }
}
