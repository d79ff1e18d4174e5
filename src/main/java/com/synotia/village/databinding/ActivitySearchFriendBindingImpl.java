/*
 * Keeps the text of an unnamed EditText in two-way sync with viewModel.editContent, and connects
 * the refresh layout and list to the parent's fields. Three bits in mDirtyFlags record what
 * changed: the observed field, the view model, or a full invalidation. executeBindings reads and
 * clears them, re-registers an observer on editContent, copies its value into the EditText, and on
 * a full invalidation installs the text watcher. That watcher's listener writes each edit back
 * into editContent. The write triggers onChangeViewModelEditContent, which sets bit 0x1 so the
 * next pass copies the same text back.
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
 * Binding for activity_search_friend: viewModel.editContent two-way to mboundView1.
 */
public class ActivitySearchFriendBindingImpl extends ActivitySearchFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are taken by the root and the bound EditText, which are found by their
        // binding tags, so the ID'd views start at slot 2.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.search_result_recycle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;

    public ActivitySearchFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root, the EditText, and the two ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable field count, so the base class keeps one registration slot, local id
        // 0, used for editContent.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        // Clears the binding tags on the root and the EditText, which mapBindings read.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and executeBindings treats it as a full pass: 0x4 & 0x7 and
                // 0x4 & 0x4 are both non-zero, so the text is reread and the watcher installed.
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
        // Only the viewModel id is accepted, and any other id returns false with nothing stored.
        if (com.synotia.village.BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.SearchFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.SearchFriendViewModel ViewModel) {
        // Bit 0x2 makes the next pass reread editContent and reset the text, but 0x2 & 0x4 is 0,
        // so the text watcher set earlier is kept.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed, before scheduling the rebind.
        notifyPropertyChanged(com.synotia.village.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the editContent field registered by updateRegistration in executeBindings,
        // and no other id is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditContent(androidx.databinding.ObservableField<java.lang.String> ViewModelEditContent, int fieldId) {
        // Only a whole-object notification, which is what an ObservableField sends when its value
        // is set, marks the binding dirty.
        if (fieldId != com.synotia.village.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.synotia.village.viewmodel.SearchFriendViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditContent = null;
        java.lang.String viewModelEditContentGet = null;

        // Any of the three bits forces a reread: for example a field change, 0x1, gives 0x1 & 0x7
        // = 1.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editContent
                        viewModelEditContent = viewModel.editContent;
                    }
                    // Registers the current field at local id 0, which replaces any earlier
                    // registration. A null viewModel registers null, so no field stays observed.
                    updateRegistration(0, viewModelEditContent);


                    // A null view model or field leaves viewModelEditContentGet null, and that
                    // null is then passed to setText.
                    if (viewModelEditContent != null) {
                        // read viewModel.editContent.get()
                        viewModelEditContentGet = viewModelEditContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The binding adapter leaves the EditText untouched when the new text matches the
            // current text. This ends the loop where an edit is written to editContent, the field
            // notifies, and the same text comes back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEditContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full invalidation, bit 0x4, so the watcher is attached once per
            // invalidateAll rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs after the EditText's text changes. It reads the text and writes it into
        // viewModel.editContent, and does nothing if either is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.editContent.get()
            //         is viewModel.editContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.synotia.village.viewmodel.SearchFriendViewModel viewModel = mViewModel;
            // Reads mViewModel into a local once, so a setViewModel on another thread cannot swap
            // it between the null check and the write.
            androidx.databinding.ObservableField<java.lang.String> viewModelEditContent = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEditContentJavaLangObjectNull = false;

            // Despite its name, viewModelJavaLangObjectNull holds true when viewModel is not null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEditContent = viewModel.editContent;

                // Likewise, viewModelEditContentJavaLangObjectNull is true when the field is not
                // null.
                viewModelEditContentJavaLangObjectNull = (viewModelEditContent) != (null);
                if (viewModelEditContentJavaLangObjectNull) {

                    // Setting the field notifies observers, including this binding, which then
                    // schedules a pass that finds the EditText already holds this text.
                    viewModelEditContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
