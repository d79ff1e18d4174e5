/*
 * Keeps two edit boxes in two-way sync with string fields of an ApplyFriendVm: editName with
 * remarks, and the unnamed second box with applyTxt. Setting the view model, or a change in either
 * observed field, only sets a bit in mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears those bits under the object lock and pushes just the affected values into the
 * views. Typed text goes the other way through the two InverseBindingListener fields, which write
 * into whatever view model is current when they fire.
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

public class ActivityApplyFriendBindingImpl extends ActivityApplyFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots for views that have an id but no binding expression. mapBindings finds the bound views
     * by their layout binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_nick goes to slot 3 and group_list_view to slot 4 of the 5-slot array built in the
        // public constructor. These numbers must match the indexes read in the private
        // constructor.
        sViewsWithIds.put(R.id.title_nick, 3);
        sViewsWithIds.put(R.id.group_list_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The second edit box, taken from slot 1. It shows and receives viewModel.applyTxt and has no
     * public field.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;

    public ActivityApplyFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: 0 is the root layout, 1 and 2 are the edit boxes, and 3 and 4 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityApplyFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can watch. The ids 0 (remarks) and 1
        // (applyTxt) used by updateRegistration and onFieldChange must stay below it.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that led mapBindings to the bound views, now that the views are found.
        this.editName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view already assigned. It replaces the all-ones
        // initial flags with the setup bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x8 lies in both masks 0xd and 0xe, so this bit alone
                // makes the next pass re-read both fields and also attach the text watchers.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is known here. Any other id returns false so the caller can
        // tell the value was not stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.ApplyFriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.ApplyFriendVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads remarks and applyTxt and moves
            // the field listeners to the new objects. The watchers are not reattached, because
            // they read mViewModel each time they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. A true result tells the base class
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelApplyTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemarks(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarks, int fieldId) {
        // Only a whole-value change (BR._all) marks remarks dirty. Other property ids return false
        // and cause no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelApplyTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelApplyTxt, int fieldId) {
        // The same rule applies to applyTxt, which uses bit 0x2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step. A change that arrives while views are updated
            // then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synotia.village.viewmodel.ApplyFriendVm viewModel = mViewModel;
        java.lang.String viewModelApplyTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
        java.lang.String viewModelRemarksGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelApplyTxt = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = remarks 0x1 + viewModel 0x4 + setup 0x8. For example, a lone applyTxt change
            // leaves dirtyFlags at 0x2, and 0x2 & 0xd is 0, so remarks is neither read nor
            // written.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarks
                        viewModelRemarks = viewModel.remarks;
                    }
                    // Called even with null, so a replaced or cleared view model's remarks field
                    // stops notifying this binding.
                    updateRegistration(0, viewModelRemarks);


                    if (viewModelRemarks != null) {
                        // read viewModel.remarks.get()
                        viewModelRemarksGet = viewModelRemarks.get();
                    }
            }
            // 0xe = applyTxt 0x2 + viewModel 0x4 + setup 0x8. A remarks-only change (0x1) skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applyTxt
                        viewModelApplyTxt = viewModel.applyTxt;
                    }
                    updateRegistration(1, viewModelApplyTxt);


                    if (viewModelApplyTxt != null) {
                        // read viewModel.applyTxt.get()
                        viewModelApplyTxtGet = viewModelApplyTxt.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when there is no view model or remarks is null. The adapter leaves the
            // view alone when the text is unchanged, so the echo of typed input does not reset the
            // box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelRemarksGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on the setup pass. Each one ends in the inverse listener
            // that copies typed text back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelApplyTxtGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies editName's text into viewModel.remarks, and stores nothing while either is null.
        // The set fires onChangeViewModelRemarks, whose rebind writes back equal text that the
        // adapter skips.
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks.get()
            //         is viewModel.remarks.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // localize variables for thread safety
            // viewModel
            com.synotia.village.viewmodel.ApplyFriendVm viewModel = mViewModel;
            // viewModel.remarks
            androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remarks != null
            boolean viewModelRemarksJavaLangObjectNull = false;



            // mViewModel was read once into a local, so the checks and the set use one object even
            // if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarks = viewModel.remarks;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {




                    viewModelRemarks.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the editName listener, for the second edit box and viewModel.applyTxt.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.applyTxt.get()
            //         is viewModel.applyTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.applyTxt != null
            boolean viewModelApplyTxtJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.applyTxt
            androidx.databinding.ObservableField<java.lang.String> viewModelApplyTxt = null;
            // viewModel
            com.synotia.village.viewmodel.ApplyFriendVm viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApplyTxt = viewModel.applyTxt;

                viewModelApplyTxtJavaLangObjectNull = (viewModelApplyTxt) != (null);
                if (viewModelApplyTxtJavaLangObjectNull) {




                    // Notifies field id 1, so the next pass re-reads applyTxt and finds the text
                    // already in place.
                    viewModelApplyTxt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remarks
        flag 1 (0x2L): viewModel.applyTxt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
