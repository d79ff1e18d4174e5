/*
 * Exposes eleven views of the activity_start_meet layout as public final fields for activity code
 * to read and wire up. They are three EditText inputs, three TextViews, three LinearLayouts, a
 * QMUIRoundButton and a QMUIAlphaRelativeLayout. The layout declares no variables, so the binding
 * only carries view references. Each static inflate factory routes to
 * ViewDataBinding.inflateInternal with the activity_start_meet layout id, and each bind factory to
 * the base bind. Both return the concrete subclass, whose constructor fills every field once.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Views of the activity_start_meet layout.
 */
public abstract class ActivityStartMeetBinding extends ViewDataBinding {
    @NonNull
    public final EditText editImpeach;
    @NonNull
    public final EditText editResign;
    @NonNull
    public final QMUIRoundButton getSupport;
    @NonNull
    public final EditText helpIntegral;
    @NonNull
    public final TextView helpName;
    /**
     * Typed as QMUIAlphaRelativeLayout, so the view at layout_help_name must be of that type or
     * the subclass cast fails.
     */
    @NonNull
    public final QMUIAlphaRelativeLayout layoutHelpName;
    @NonNull
    public final LinearLayout layoutImpeach;
    @NonNull
    public final LinearLayout layoutResign;
    @NonNull
    public final TextView meetTopic;
    @NonNull
    public final LinearLayout supportLayout;
    @NonNull
    public final TextView usefulIntegral;

    /**
     * Parameters arrive in field-name order, not layout order. The subclass takes each one from
     * the mapped slot for its id.
     */
    protected ActivityStartMeetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editImpeach
        , EditText editResign
        , QMUIRoundButton getSupport
        , EditText helpIntegral
        , TextView helpName
        , QMUIAlphaRelativeLayout layoutHelpName
        , LinearLayout layoutImpeach
        , LinearLayout layoutResign
        , TextView meetTopic
        , LinearLayout supportLayout
        , TextView usefulIntegral
    ) {
        // The local field count passed here is zero for this layout, as it has nothing to observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.editImpeach = editImpeach;
        this.editResign = editResign;
        this.getSupport = getSupport;
        this.helpIntegral = helpIntegral;
        this.helpName = helpName;
        this.layoutHelpName = layoutHelpName;
        this.layoutImpeach = layoutImpeach;
        this.layoutResign = layoutResign;
        this.meetTopic = meetTopic;
        this.supportLayout = supportLayout;
        this.usefulIntegral = usefulIntegral;
    }

    @NonNull
    public static ActivityStartMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStartMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads end here. A non-null root with attachToRoot true adds the
        // new view to that parent.
        return ViewDataBinding.<ActivityStartMeetBinding>inflateInternal(inflater, R.layout.activity_start_meet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStartMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStartMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is left detached for the caller to place.
        return ViewDataBinding.<ActivityStartMeetBinding>inflateInternal(inflater, R.layout.activity_start_meet, null, false, component);
    }
    public static ActivityStartMeetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStartMeetBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's result to this type, for a view inflated from activity_start_meet.
        return (ActivityStartMeetBinding)bind(component, view, R.layout.activity_start_meet);
    }
}
