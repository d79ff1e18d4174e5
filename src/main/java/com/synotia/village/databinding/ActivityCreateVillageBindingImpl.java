/*
 * Keeps the create-village screen's name and slogan text fields in step both ways with the
 * editName and editShare observable strings of a CreateViewModel. Setting the view model, or a
 * change to either observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, re-reads only the affected fields, moves the listener registrations
 * onto them and pushes their text into the views. Text typed by the user flows back through the
 * two inverse listeners into the same observables. The text watchers that feed those listeners are
 * installed only on a pass triggered by invalidateAll.
 */
package com.synotia.village.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class ActivityCreateVillageBindingImpl extends ActivityCreateVillageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Each id here is given a fixed slot in the 17-entry
        // bindings array. Slots 0 to 2 (the root, the name field and the slogan field) are not
        // listed here; these are the views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_classify, 3);
        sViewsWithIds.put(R.id.by_surname, 4);
        sViewsWithIds.put(R.id.by_all, 5);
        sViewsWithIds.put(R.id.by_relative, 6);
        sViewsWithIds.put(R.id.nearby_build, 7);
        sViewsWithIds.put(R.id.layout_create, 8);
        sViewsWithIds.put(R.id.layout_input, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.title_create, 11);
        sViewsWithIds.put(R.id.title_share, 12);
        sViewsWithIds.put(R.id.share_count, 13);
        sViewsWithIds.put(R.id.tv_add_friends, 14);
        sViewsWithIds.put(R.id.friends_num, 15);
        sViewsWithIds.put(R.id.btn_create, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener createSloganandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the slogan view's current text into viewModel.editShare. If the view model or
        // that field is null, the typed text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.editShare.get()
            //         is viewModel.editShare.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createSlogan);
            // viewModel
            com.synotia.village.viewmodel.CreateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.editShare
            androidx.databinding.ObservableField<java.lang.String> viewModelEditShare = null;
            // viewModel.editShare != null
            boolean viewModelEditShareJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEditShare = viewModel.editShare;

                viewModelEditShareJavaLangObjectNull = (viewModelEditShare) != (null);
                if (viewModelEditShareJavaLangObjectNull) {




                    viewModelEditShare.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editVillageNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the name view's current text into viewModel.editName. If the view model or that
        // field is null, the typed text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.editName.get()
            //         is viewModel.editName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editVillageName);
            // viewModel
            com.synotia.village.viewmodel.CreateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.editName
            androidx.databinding.ObservableField<java.lang.String> viewModelEditName = null;
            // viewModel.editName != null
            boolean viewModelEditNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEditName = viewModel.editName;

                viewModelEditNameJavaLangObjectNull = (viewModelEditName) != (null);
                if (viewModelEditNameJavaLangObjectNull) {




                    viewModelEditName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Constructor
    public ActivityCreateVillageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 17 slots, indices 0 to 16, using the id table above, then hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityCreateVillageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of two local observable fields gives slot 0 to editShare and slot 1 to
        // editName, matching updateRegistration and onFieldChange. Each view is cast from a fixed
        // index, so these indices must agree with the id table.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.synotia.village.widget.ClearEditText) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[14]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[10]
            );
        this.createSlogan.setTag(null);
        this.editVillageName.setTag(null);
        // Slot 0 holds the root layout itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind pass with only the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but both masks in executeBindings (0xd and 0xe) include bit
                // 3. So the first pass reads both fields, sets both texts and also installs the
                // text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id. A value that is not a CreateViewModel makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.CreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.synotia.village.viewmodel.CreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both the 0xd and 0xe masks, so a new view model refreshes both texts
            // and moves both registrations. It does not match the 0x8 test, so the text watchers
            // are not installed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for editShare and 1 for
        // editName. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditShare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditShare(androidx.databinding.ObservableField<java.lang.String> ViewModelEditShare, int fieldId) {
        // Only a whole-object notification marks editShare dirty; any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditName(androidx.databinding.ObservableField<java.lang.String> ViewModelEditName, int fieldId) {
        // Only a whole-object notification marks editName dirty; any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditShareGet = null;
        com.synotia.village.viewmodel.CreateViewModel viewModel = mViewModel;
        java.lang.String viewModelEditNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditShare = null;

        // 0xf covers all four bits; with none set, nothing is read. Example: after setViewModel
        // the flags are 0x4. Both 0x4 & 0xd and 0x4 & 0xe are non-zero, so both branches below
        // run.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for bit 0 (editShare changed), bit 2 (new view model) or bit 3 (full
            // invalidation).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editShare
                        viewModelEditShare = viewModel.editShare;
                    }
                    // Points listener slot 0 at the current editShare, or at null when there is no
                    // view model or field, so that later changes reach onChangeViewModelEditShare.
                    updateRegistration(0, viewModelEditShare);


                    if (viewModelEditShare != null) {
                        // read viewModel.editShare.get()
                        viewModelEditShareGet = viewModelEditShare.get();
                    }
            }
            // Runs for bit 1 (editName changed), bit 2 or bit 3.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editName
                        viewModelEditName = viewModel.editName;
                    }
                    // Points listener slot 1 at the current editName, or at null when it is
                    // missing.
                    updateRegistration(1, viewModelEditName);


                    if (viewModelEditName != null) {
                        // read viewModel.editName.get()
                        viewModelEditNameGet = viewModelEditName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelEditShareGet is still null here when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createSlogan, viewModelEditShareGet);
        }
        // Only a full invalidation installs the watchers, so they are not installed again when
        // just a field or the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createSlogan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createSloganandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editVillageName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editVillageNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelEditNameGet is still null here when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVillageName, viewModelEditNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editShare
        flag 1 (0x2L): viewModel.editName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
