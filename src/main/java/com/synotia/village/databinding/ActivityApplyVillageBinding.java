/*
 * Declares the view fields and view model slot for the activity_apply_village layout, plus the
 * static ways to create it. Every inflate and bind overload ends in the base class with
 * R.layout.activity_apply_village. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The object returned is the subclass that fills these
 * fields and implements setViewModel.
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
import com.synotia.village.viewmodel.ApplyVillageVm;

public abstract class ActivityApplyVillageBinding extends ViewDataBinding {
    @NonNull
    public final EditText applyDec;
    @NonNull
    public final TextView editCount;
    /**
     * Read by getViewModel. Only the subclass's setViewModel assigns it.
     */
    @Bindable
    protected ApplyVillageVm mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass can watch. The views arrive
     * already cast from the subclass's slot array.
     */
    protected ActivityApplyVillageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText applyDec
        , TextView editCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyDec = applyDec;
        this.editCount = editCount;
    }
    public abstract void setViewModel(@Nullable ApplyVillageVm viewModel);
    @Nullable
    public ApplyVillageVm getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityApplyVillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyVillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityApplyVillageBinding>inflateInternal(inflater, R.layout.activity_apply_village, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityApplyVillageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the root view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyVillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityApplyVillageBinding>inflateInternal(inflater, R.layout.activity_apply_village, null, false, component);
    }
    /**
     * The view must be the root of this layout. The cast in the overload below relies on the
     * layout id selecting this class.
     */
    public static ActivityApplyVillageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplyVillageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityApplyVillageBinding)bind(component, view, R.layout.activity_apply_village);
    }
}
