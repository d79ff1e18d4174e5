/*
 * Concrete binding for include_item_recycler_time. A static table maps four view ids to slots in
 * the array that mapBindings fills. The private constructor then casts those slots into the
 * parent's fields. A dirty-flag word is set at construction. Running the bindings only clears it,
 * because the layout has no expressions.
 */
package com.synotia.village.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class IncludeItemRecyclerTimeBindingImpl extends IncludeItemRecyclerTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view id to slot; slot 0 is the root. For example, txt_good is slot 3, and
        // bindings[3] becomes the txtGood argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_publish_time, 1);
        sViewsWithIds.put(R.id.txt_delete, 2);
        sViewsWithIds.put(R.id.txt_good, 3);
        sViewsWithIds.put(R.id.txt_commend, 4);
    }

    public IncludeItemRecyclerTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = root plus the four mapped ids, so the array runs from index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeItemRecyclerTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. bindings[4] (txt_commend) comes first because
        // the parent's parameters follow alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Every bit is set until invalidateAll narrows it to 0x1 below.
        this.mDirtyFlags = -1;

        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then stores this binding on it for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees the complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear in one lock, so an invalidation arriving afterwards is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
