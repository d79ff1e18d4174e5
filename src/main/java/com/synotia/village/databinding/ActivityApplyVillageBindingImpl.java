/*
 * Keeps one EditText, applyDec, in two-way sync with viewModel.applyDec of an ApplyVillageVm.
 * editCount is exposed, but nothing is bound to it here. Setting the view model or a change in the
 * observed field only sets bits in mDirtyFlags and schedules a rebind. executeBindings takes and
 * clears the bits under the lock and rewrites the text. Typed text returns through
 * applyDecandroidTextAttrChanged into the current view model.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class ActivityApplyVillageBindingImpl extends ActivityApplyVillageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // edit_count gets slot 2 of 3. Slot 0 is the root, and slot 1 is applyDec, found by its
        // binding tag.
        sViewsWithIds.put(R.id.edit_count, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyVillageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityApplyVillageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, viewModel.applyDec, is registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.applyDec.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned. It replaces the all-ones initial flags with the setup
        // bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the mask 0x7, so this bit alone re-reads applyDec and also
                // attaches the text watcher.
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
        // Any id other than viewModel is refused with false, and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.ApplyVillageVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.ApplyVillageVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The next pass reads the new view model and moves the field listener from the old
            // applyDec field to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApplyDec((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApplyDec(androidx.databinding.ObservableField<java.lang.String> ViewModelApplyDec, int fieldId) {
        // Only whole-value changes (BR._all) set bit 0x1. A true result makes the base class
        // request a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears under the lock, so bits set during the pass start another one.
            mDirtyFlags = 0;
        }
        com.synotia.village.viewmodel.ApplyVillageVm viewModel = mViewModel;
        java.lang.String viewModelApplyDecGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelApplyDec = null;

        // 0x7 covers all three bits, so any dirty state re-reads applyDec. There is no narrower
        // mask.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.applyDec
                        viewModelApplyDec = viewModel.applyDec;
                    }
                    // Passing null drops the listener on a previous view model's field.
                    updateRegistration(0, viewModelApplyDec);


                    if (viewModelApplyDec != null) {
                        // read viewModel.applyDec.get()
                        viewModelApplyDecGet = viewModelApplyDec.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or field. Unchanged text is left alone by
            // the adapter, so the echo of typed input does not reset the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyDec, viewModelApplyDecGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the setup pass. The watcher leads to the inverse listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.applyDec, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, applyDecandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener applyDecandroidTextAttrChanged = new InverseBindingListener() {
        // Stores applyDec's text in viewModel.applyDec through mViewModel, captured once in a
        // local, and stores nothing while either is null. The set notifies field id 0, which
        // schedules a rebind that finds the text already equal.
        @Override
        public void onChange() {
            // Inverse of viewModel.applyDec.get()
            //         is viewModel.applyDec.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(applyDec);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.synotia.village.viewmodel.ApplyVillageVm viewModel = mViewModel;
            // viewModel.applyDec != null
            boolean viewModelApplyDecJavaLangObjectNull = false;
            // viewModel.applyDec
            androidx.databinding.ObservableField<java.lang.String> viewModelApplyDec = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApplyDec = viewModel.applyDec;

                viewModelApplyDecJavaLangObjectNull = (viewModelApplyDec) != (null);
                if (viewModelApplyDecJavaLangObjectNull) {




                    viewModelApplyDec.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.applyDec
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
