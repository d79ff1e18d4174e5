/*
 * Exposes the fill-user layout's views as public final fields: an image, an edit field, three text
 * views and a round button. It also carries one bindable variable, a RegisterModule. The subclass
 * supplies the views through the protected constructor and implements setViewModel, and
 * getViewModel returns whatever that setter last stored. Static inflate and bind overloads without
 * a component use DataBindingUtil's default one and delegate to the overloads that pass
 * R.layout.activity_fill_user to the library.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.synotia.village.R;
import com.synotia.village.viewmodel.RegisterModule;

/**
 * Views of activity_fill_user; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityFillUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView birthday;
    @NonNull
    public final QMUIRoundButton btnCreate;
    @NonNull
    public final TextView btnFemale;
    @NonNull
    public final TextView btnMale;
    @NonNull
    public final EditText editName;
    @NonNull
    public final QMUIRadiusImageView userIcon;
    /**
     * Written only through the subclass's setViewModel; it is null until that runs, and it may be
     * set back to null.
     */
    @Bindable
    protected RegisterModule mViewModel;

    /**
     * Parameters follow field-name order, not layout order. btnFemale and btnMale are both
     * TextViews, so a caller that swaps them still compiles and runs.
     */
    protected ActivityFillUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView birthday
        , QMUIRoundButton btnCreate
        , TextView btnFemale
        , TextView btnMale
        , EditText editName
        , QMUIRadiusImageView userIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthday = birthday;
        this.btnCreate = btnCreate;
        this.btnFemale = btnFemale;
        this.btnMale = btnMale;
        this.editName = editName;
        this.userIcon = userIcon;
    }
    /**
     * The implementing class decides whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable RegisterModule viewModel);
    @Nullable
    public RegisterModule getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFillUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; a null root leaves them
        // unapplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFillUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFillUserBinding>inflateInternal(inflater, R.layout.activity_fill_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFillUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFillUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<ActivityFillUserBinding>inflateInternal(inflater, R.layout.activity_fill_user, null, false, component);
    }
    public static ActivityFillUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFillUserBinding bind(@NonNull View view, @Nullable Object component) {
        // view must already be the root of an inflated activity_fill_user tree for the cast to
        // succeed.
        return (ActivityFillUserBinding)bind(component, view, R.layout.activity_fill_user);
    }
}
