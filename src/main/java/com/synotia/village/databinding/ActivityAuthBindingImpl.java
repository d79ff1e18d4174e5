/*
 * Runs the two-way text binding between two ClearEditText boxes and an AuthViewModel. Changes
 * arrive three ways: through setViewModel, through the field listeners registered in
 * executeBindings, and through the inverse listeners fired by typing. Each of these only sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits under
 * the object lock and writes just the affected text. The five views in sViewsWithIds are only
 * looked up and handed to the base class.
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

/**
 * Binds AuthViewModel.idCardNum to editIdCard and AuthViewModel.realName to editUserName, both
 * two-way. Dirty bits: 0x1 idCardNum, 0x2 realName, 0x4 viewModel, 0x8 one-time setup.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 3 to 7 of the 8-slot array. Slot 0 is the root, and slots 1 and 2 are
        // the edit boxes, found by their binding tags. The numbers must match the indexes read in
        // the private constructor.
        sViewsWithIds.put(R.id.title_country, 3);
        sViewsWithIds.put(R.id.text_real_name, 4);
        sViewsWithIds.put(R.id.title_certificate, 5);
        sViewsWithIds.put(R.id.text_certificate_num, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: idCardNum is id 0 and realName is id 1. The casts below follow the
        // base constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.synotia.village.widget.ClearEditText) bindings[2]
            , (com.synotia.village.widget.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.editIdCard.setTag(null);
        this.editUserName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step, after every view is assigned. It replaces the all-ones initial flags with
        // the setup bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x8 lies inside both masks 0xd and 0xe, so it alone
                // forces both texts to be read and written and the watchers to be attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The setup bit counts as pending work too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false and are not stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so the next pass re-reads both fields of the new view model
            // and moves the field listeners to it. The watchers stay as they are, since they read
            // mViewModel when they fire.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding itself see the variable change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is idCardNum and 1 is realName. A true
        // result tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdCardNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdCardNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIdCardNum, int fieldId) {
        // Only fieldId 0, a whole-value change, marks idCardNum dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelRealName(androidx.databinding.ObservableField<java.lang.String> ViewModelRealName, int fieldId) {
        // The same rule applies to realName, which sets bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears in one locked step, so a change during the pass sets new bits and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        com.synotia.village.viewmodel.AuthViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdCardNum = null;
        java.lang.String viewModelRealNameGet = null;
        java.lang.String viewModelIdCardNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 + 0x4 + 0x8. For example, a realName-only change leaves 0x2, and 0x2 & 0xd
            // is 0, so editIdCard is not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCardNum
                        viewModelIdCardNum = viewModel.idCardNum;
                    }
                    // Runs with null too, so the listener on an old view model's idCardNum is
                    // dropped.
                    updateRegistration(0, viewModelIdCardNum);


                    if (viewModelIdCardNum != null) {
                        // read viewModel.idCardNum.get()
                        viewModelIdCardNumGet = viewModelIdCardNum.get();
                    }
            }
            // 0xe = 0x2 + 0x4 + 0x8. An idCardNum-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.realName;
                    }
                    // Passing null unregisters here as well, for realName under id 1.
                    updateRegistration(1, viewModelRealName);


                    if (viewModelRealName != null) {
                        // read viewModel.realName.get()
                        viewModelRealNameGet = viewModelRealName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model or idCardNum is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editIdCard, viewModelIdCardNumGet);
        }
        // Only the setup bit attaches the watchers. A view model swap (0x4) alone does not.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editIdCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editIdCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editUserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no view model or realName. The adapter skips unchanged
            // text, so the echo after typing does not reset the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editUserName, viewModelRealNameGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener editIdCardandroidTextAttrChanged = new InverseBindingListener() {
        // Stores editIdCard's text in viewModel.idCardNum. Input is dropped while the view model or
        // idCardNum is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.idCardNum.get()
            //         is viewModel.idCardNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editIdCard);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idCardNum != null
            boolean viewModelIdCardNumJavaLangObjectNull = false;
            // viewModel.idCardNum
            androidx.databinding.ObservableField<java.lang.String> viewModelIdCardNum = null;
            // viewModel
            com.synotia.village.viewmodel.AuthViewModel viewModel = mViewModel;



            // mViewModel was copied to a local once, so the checks and the set use one object even
            // if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdCardNum = viewModel.idCardNum;

                viewModelIdCardNumJavaLangObjectNull = (viewModelIdCardNum) != (null);
                if (viewModelIdCardNumJavaLangObjectNull) {




                    // The set notifies id 0, so the next pass re-reads idCardNum and finds the
                    // text already in place.
                    viewModelIdCardNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editUserNameandroidTextAttrChanged = new InverseBindingListener() {
        // Stores editUserName's text in viewModel.realName, and drops input while either is null.
        // The set leads through onChangeViewModelRealName to a rebind whose setText is skipped
        // because the text is equal.
        @Override
        public void onChange() {
            // Inverse of viewModel.realName.get()
            //         is viewModel.realName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editUserName);
            // localize variables for thread safety
            // viewModel.realName != null
            boolean viewModelRealNameJavaLangObjectNull = false;
            // viewModel
            com.synotia.village.viewmodel.AuthViewModel viewModel = mViewModel;
            // viewModel.realName
            androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRealName = viewModel.realName;

                viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {




                    viewModelRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.idCardNum
        flag 1 (0x2L): viewModel.realName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
