/*
 * Keeps an EditText and PublishViewModule.circleTxt in step in both directions. Setting the view
 * model, or a change in the observed circleTxt field, raises a dirty bit and requests a rebind.
 * executeBindings then reads the string, writes it into the EditText and re-registers the field it
 * read. Typing flows back through an InverseBindingListener, attached as a text watcher on full
 * invalidation, which stores the text in circleTxt.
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
 * Binds PublishViewModule.circleTxt two-way to the views; one flag per field, then viewModel, then
 * the one-time setup.
 */
public class ActivityEditCircleBindingImpl extends ActivityEditCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is looked up by id; mapBindings finds the EditText in slot 1
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the EditText and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.circleTxt.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editCircleText.setTag(null);
        setRootTag(root);
        // Sets 0x4, the only flag that makes executeBindings attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.PublishViewModule) variable);
        }
        else {
            // Any id other than BR.viewModel is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.PublishViewModule ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the text is re-read. It is not inside 0x4, so
            // the watcher is not attached again.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that its viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCircleTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCircleTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelCircleTxt, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new circleTxt value lands here and sets
        // flag 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once after the flags, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.synotia.village.viewmodel.PublishViewModule viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCircleTxt = null;
        java.lang.String viewModelCircleTxtGet = null;

        // 0x7 covers all three flags, so a new model, a field change or a full invalidate each
        // re-reads the text.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    // With no model, the text stays null and slot 0 is registered with null.
                    if (viewModel != null) {
                        // read viewModel.circleTxt
                        viewModelCircleTxt = viewModel.circleTxt;
                    }
                    // Registering on every pass moves slot 0 to the current model's field, so an
                    // earlier model's field stops marking this binding dirty.
                    updateRegistration(0, viewModelCircleTxt);

                    if (viewModelCircleTxt != null) {
                        // read viewModel.circleTxt.get()
                        viewModelCircleTxtGet = viewModelCircleTxt.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCircleText, viewModelCircleTxtGet);
        }
        // Only a full invalidate sets 0x4, so the watcher is attached at construction and after
        // invalidateAll, not on every text change.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three explicit callbacks are null; only the inverse listener receives changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCircleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCircleTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener editCircleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.circleTxt.get()
            //         is viewModel.circleTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCircleText);
            // Uses the model current at the time of typing, not the one from the last bind.
            com.synotia.village.viewmodel.PublishViewModule viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelCircleTxt = null;

            // With no model or no field, the typed text is dropped.
            if ((viewModel) != (null)) {
                viewModelCircleTxt = viewModel.circleTxt;

                if ((viewModelCircleTxt) != (null)) {
                    // Setting the field notifies onChangeViewModelCircleTxt, which marks flag 0x1
                    // and schedules a rebind.
                    viewModelCircleTxt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.circleTxt
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
