/*
 * Keeps three EditTexts in two-way sync with three ObservableField<String> members of the bound
 * RegisterModule. From model to view: setViewModel, or a change to one of the fields, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads only the fields whose bits are
 * set, moves its listeners onto them and pushes their text into the matching view. From view to
 * model: a text watcher on each EditText calls an InverseBindingListener that copies the typed
 * text into the field. Bit 0x10 is set only by invalidateAll, and it is what installs those
 * watchers.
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
 * Binding for activity_register: viewModel.username two-way to mboundView1, viewModel.password two-way to mboundView2, viewModel.verifyCode two-way to verifyCode.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are the three EditTexts that carry expressions, so
        // the views listed here start at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.get_verify_code, 4);
        sViewsWithIds.put(R.id.register_agree, 5);
        sViewsWithIds.put(R.id.text_check, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Two-way bound to viewModel.username and kept private, unlike the views with ids.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Two-way bound to viewModel.password.
     */
    @NonNull
    private final android.widget.EditText mboundView2;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots in all: the root, the three bound EditTexts and the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding watches, matching registration slots 0
        // to 2 in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // The parent constructor assigns verifyCode, so its tag can only be cleared after super
        // returns.
        this.verifyCode.setTag(null);
        setRootTag(root);
        // Sets only flag 0x10 and schedules the first executeBindings, which fills the views and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three text masks (0x19, 0x1a, 0x1c) and is the only bit that
                // installs the watchers, so a full invalidation refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, between a change and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; the cast throws ClassCastException if an object of
        // another type arrives under that id.
        if (com.synotia.village.BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.RegisterModule) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.RegisterModule ViewModel) {
        // The field is written before the flag is set, so a rebind that is already pending sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three text masks but is not 0x10, so a new model refreshes all three
            // texts without reinstalling the watchers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the binding itself that its viewModel property changed.
        notifyPropertyChanged(com.synotia.village.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is username, 1 is password and
        // 2 is verifyCode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id counts; any other id is
        // ignored and reported as no change.
        if (fieldId != com.synotia.village.BR._all) {
            return false;
        }
        synchronized(this) {
            // For example, typing in the username box sets the field, which lands here and sets
            // 0x1. On the next pass, 0x1 & 0x19 is nonzero and the same text is written back,
            // which TextViewBindingAdapter.setText skips because it is unchanged.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId != com.synotia.village.BR._all) {
            return false;
        }
        synchronized(this) {
            // Marks the password text dirty; mask 0x1a picks it up.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId != com.synotia.village.BR._all) {
            return false;
        }
        synchronized(this) {
            // Marks the verifyCode text dirty; mask 0x1c picks it up.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets them again and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three expressions use the same model even if setViewModel runs during
        // the pass.
        com.synotia.village.viewmodel.RegisterModule viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelVerifyCodeGet = null;

        // 0x1f covers every flag, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1, so username is re-read after a full invalidation, a new
            // view model or a change to the username field.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // Moves the watch in slot 0 onto the current field; with no model, null is
                    // passed, which drops the watch on the old field.
                    updateRegistration(0, viewModelUsername);


                    // If the model or the field is null, the value stays null and the view ends up
                    // with empty text.
                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }

            // 0x1a = 0x10 | 0x8 | 0x2, for the password field.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Slot 1 tracks the password field.
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }

            // 0x1c = 0x10 | 0x8 | 0x4, for the verifyCode field.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    // Slot 2 tracks the verifyCode field.
                    updateRegistration(2, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Views are written only after all reads, with the same masks deciding which views
            // change; for example, flag 0x2 alone updates only mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, viewModelVerifyCodeGet);
        }
        // Only invalidateAll sets 0x10, so the watchers are installed on the first pass and after
        // each full invalidation, not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            // The before, on and after callbacks are null; only the InverseBindingListener is told
            // when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every edit of mboundView1 and copies its text into viewModel.username; when the
        // model or the field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.synotia.village.viewmodel.RegisterModule viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelUsernameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    // set fires the field's callback, which reaches onChangeViewModelUsername and
                    // marks flag 0x1.
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Works like the username listener, but for mboundView2 and viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.synotia.village.viewmodel.RegisterModule viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // Setting the field marks flag 0x2 through onChangeViewModelPassword.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the verifyCode EditText's text into viewModel.verifyCode, and drops it when the model
     * or the field is null.
     */
    private InverseBindingListener verifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCode);
            // localize variables for thread safety
            com.synotia.village.viewmodel.RegisterModule viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelVerifyCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {

                    // Setting the field marks flag 0x4 through onChangeViewModelVerifyCode, so a
                    // rebind follows.
                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
