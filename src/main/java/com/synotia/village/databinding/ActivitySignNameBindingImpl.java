/*
 * Concrete two-way binding between viewModel.signName, an ObservableField of String, and the text
 * of editSign. Calls to setViewModel and notifications from the field set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the field, re-registers the observer in slot 0 and
 * pushes the string into editSign. In the other direction, an InverseBindingListener installed as
 * a text watcher copies each edit back into signName. That watcher is attached only on a pass that
 * follows construction or invalidateAll.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Binding for activity_sign_name: viewModel.signName two-way to editSign.
 */
public class ActivitySignNameBindingImpl extends ActivitySignNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only editCount is found by id. editSign carries a binding expression, so it is located
        // by its tag and lands in slot 1.
        sViewsWithIds.put(R.id.edit_count, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySignNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the observer registered on viewModel.signName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // editSign is a bound view, so its mapping tag is cleared as well.
        this.editSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but the text step tests 0x7. So an invalidate both refreshes the
                // text and reattaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BR.viewModel, model) forwards to setViewModel and returns true.
        // Any other id returns false and changes nothing. A value of another type passed with
        // BR.viewModel fails at the cast.
        if (com.synotia.village.BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.UpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as replaced, which forces signName to be re-read from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.synotia.village.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered in executeBindings, with the signName field, so
                // this cast matches what was registered.
                return onChangeViewModelSignName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignName(androidx.databinding.ObservableField<java.lang.String> ViewModelSignName, int fieldId) {
        // ObservableField.set notifies with BR._all, so notifications with other ids are ignored.
        if (fieldId != com.synotia.village.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true lets the base class schedule a rebind that picks up the new value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so that the whole pass works with one model, even if setViewModel runs
        // meanwhile.
        com.synotia.village.viewmodel.UpdateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignName = null;
        java.lang.String viewModelSignNameGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signName
                        viewModelSignName = viewModel.signName;
                    }
                    // Re-registering on every pass moves the observer to the current model's
                    // field. With a null model or field it drops the old registration, so after
                    // setViewModel(null) the previous model's changes no longer reach this
                    // binding.
                    updateRegistration(0, viewModelSignName);


                    // Stays null when either the model or the field is missing, which empties
                    // editSign below.
                    if (viewModelSignName != null) {
                        // read viewModel.signName.get()
                        viewModelSignNameGet = viewModelSignName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips setText when the content already matches. Trace a user edit: the
            // watcher calls signName.set, the field sets flag 0x1, a rebind follows, and setText
            // finds the same text, so neither the text nor the cursor moves.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSign, viewModelSignNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a 0x4 pass reaches this step, so the watcher is installed at construction and
            // after invalidateAll, not on every field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSign, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSignandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener editSignandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in editSign and writes the typed string into the current
        // model's signName.
        @Override
        public void onChange() {
            // Inverse of viewModel.signName.get()
            //         is viewModel.signName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSign);
            // localize variables for thread safety
            com.synotia.village.viewmodel.UpdateViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelSignName = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSignNameJavaLangObjectNull = false;

            // True when a model is set. Edits typed while viewModel is null are dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignName = viewModel.signName;

                viewModelSignNameJavaLangObjectNull = (viewModelSignName) != (null);
                if (viewModelSignNameJavaLangObjectNull) {

                    // Setting the field notifies the slot 0 observer. That raises flag 0x1 and
                    // leads back to a setText with unchanged content.
                    viewModelSignName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
