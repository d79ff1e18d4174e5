/*
 * Gives typed access to six views of the activity_village_invite layout: a round button, a radius
 * image view, a linear layout and three text views. They are held in public final fields that the
 * concrete subclass fills once through the protected constructor. The static inflate and bind
 * methods hand R.layout.activity_village_invite to ViewDataBinding, which creates the concrete
 * binding and returns it as this type. The deprecated overloads only accept an explicit component.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Views of the activity_village_invite layout.
 */
public abstract class ActivityVillageInviteBinding extends ViewDataBinding {
    /**
     * Set once from the constructor argument, so each field stays bound to the view of the layout
     * instance this binding was made for.
     */
    @NonNull
    public final QMUIRoundButton btnJoin;
    @NonNull
    public final TextView inviteContent;
    @NonNull
    public final LinearLayout layoutTip;
    @NonNull
    public final QMUIRadiusImageView villageLog;
    @NonNull
    public final TextView villageName;
    @NonNull
    public final TextView villageRealNum;

    /**
     * The parameters follow alphabetical field order (btnJoin, inviteContent, layoutTip,
     * villageLog, villageName, villageRealNum), not layout order, so a subclass must match each
     * view to its slot.
     */
    protected ActivityVillageInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnJoin
        , TextView inviteContent
        , LinearLayout layoutTip
        , QMUIRadiusImageView villageLog
        , TextView villageName
        , TextView villageRealNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoin = btnJoin;
        this.inviteContent = inviteContent;
        this.layoutTip = layoutTip;
        this.villageLog = villageLog;
        this.villageName = villageName;
        this.villageRealNum = villageRealNum;
    }

    @NonNull
    public static ActivityVillageInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under the given parent, attaches only when attachToRoot is true, and returns
        // the binding made for the root.
        return ViewDataBinding.<ActivityVillageInviteBinding>inflateInternal(inflater, R.layout.activity_village_invite, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVillageInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVillageInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the root comes back detached for the caller to place.
        return ViewDataBinding.<ActivityVillageInviteBinding>inflateInternal(inflater, R.layout.activity_village_invite, null, false, component);
    }
    public static ActivityVillageInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVillageInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root of an inflated activity_village_invite layout; the cast narrows
        // the base result.
        return (ActivityVillageInviteBinding)bind(component, view, R.layout.activity_village_invite);
    }
}
