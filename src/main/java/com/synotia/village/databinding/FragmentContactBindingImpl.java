/*
 * Concrete binding for fragment_contact. mapBindings fills a seven-slot array from the id table;
 * slots 1 to 6 go to the parent's view fields and slot 0 is the root LinearLayout. setVariable is
 * the generic entry point for layout variables. It recognises only BR.viewModel, passes that value
 * to setViewModel to be stored, and reports false for any other id. No expression reads the model,
 * so executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class FragmentContactBindingImpl extends FragmentContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the order of this table, 1 to 6. The constructor's casts must use the same
        // numbers.
        sViewsWithIds.put(R.id.pull_to_refresh, 1);
        sViewsWithIds.put(R.id.v, 2);
        sViewsWithIds.put(R.id.village_search, 3);
        sViewsWithIds.put(R.id.layout_new_friend, 4);
        sViewsWithIds.put(R.id.new_friend, 5);
        sViewsWithIds.put(R.id.section_layout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not by number. For example,
        // layout_new_friend at slot 4 comes first and pull_to_refresh at slot 1 comes third.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
            , (com.synotia.village.widget.ClearEditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after it has been taken into slot 0.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than 0x1. Any non-zero value still makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // A value of the wrong type under BR.viewModel throws ClassCastException at this cast. Any
        // other id leaves the model unchanged and yields false.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.ContactVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.ContactVm ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
