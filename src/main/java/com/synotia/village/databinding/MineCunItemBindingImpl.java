/*
 * Implements the item binding by mapping ten child ids and the root card into an eleven-slot array
 * in one pass. The private constructor then casts the slots into the superclass fields. It also
 * tags the root and requests the first rebind. No variable or observable is handled, so the rebind
 * cycle only resets the dirty flags.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class MineCunItemBindingImpl extends MineCunItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 hold the named children and slot 0 holds the root, which is why 11 is
        // passed to mapBindings.
        sViewsWithIds.put(R.id.village_layout, 1);
        sViewsWithIds.put(R.id.village_group_icon, 2);
        sViewsWithIds.put(R.id.groupName, 3);
        sViewsWithIds.put(R.id.group_count, 4);
        sViewsWithIds.put(R.id.group_status, 5);
        sViewsWithIds.put(R.id.group_num, 6);
        sViewsWithIds.put(R.id.village_point, 7);
        sViewsWithIds.put(R.id.txt_group_report, 8);
        sViewsWithIds.put(R.id.txt_meet_room, 9);
        sViewsWithIds.put(R.id.village_his, 10);
    }

    public MineCunItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineCunItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which is alphabetical by field, not slot
        // order. For example, groupCount comes from slot 4 and groupName from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[8]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[10]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[7]
            );
        // layoutVillage is the root from slot 0, so this clears the root's tag just before
        // setRootTag sets the binding on it.
        this.layoutVillage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with one bit, so after construction exactly
                // one rebind is pending.
                mDirtyFlags = 0x1L;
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
        // Does not compare the id; every call returns true and no value is kept.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the same lock that hasPendingBindings uses, so the
            // two never see a half-updated value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
