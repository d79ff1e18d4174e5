/*
 * Exposes the activity_sign_name views editCount and editSign, plus a bindable viewModel variable
 * of type UpdateViewModel. Callers inflate or bind through the static factories, which route to
 * ViewDataBinding.inflateInternal or bind with the activity_sign_name layout id. They then supply
 * a model with setViewModel. The concrete subclass uses that model to drive the text shown in
 * editSign and to write user edits back.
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

import com.synotia.village.R;
import com.synotia.village.viewmodel.UpdateViewModel;

/**
 * Views of the activity_sign_name layout, with the viewModel variable.
 */
public abstract class ActivitySignNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView editCount;
    @NonNull
    public final EditText editSign;
    /**
     * Marked bindable so that observers of this binding are notified when it changes. Only
     * setViewModel in the subclass assigns it.
     */
    @Bindable
    protected UpdateViewModel mViewModel;

    protected ActivitySignNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView editCount
        , EditText editSign
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCount = editCount;
        this.editSign = editSign;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind. Passing null empties
     * editSign on the next pass.
     */
    public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

    @Nullable
    public UpdateViewModel getViewModel() {
        // Returns the model last given to setViewModel, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivitySignNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads end here. The component may be null.
        return ViewDataBinding.<ActivitySignNameBinding>inflateInternal(inflater, R.layout.activity_sign_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySignNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated root is left detached.
        return ViewDataBinding.<ActivitySignNameBinding>inflateInternal(inflater, R.layout.activity_sign_name, null, false, component);
    }
    public static ActivitySignNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from activity_sign_name.
        return (ActivitySignNameBinding)bind(component, view, R.layout.activity_sign_name);
    }
}
