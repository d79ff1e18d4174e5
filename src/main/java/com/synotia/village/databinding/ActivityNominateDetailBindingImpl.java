/*
 * Binds activity_nominate_detail, mapping eight inner views by id into typed fields of the
 * superclass, with no variables or observed fields. The static id table drives mapBindings, which
 * fills a nine-slot array: the root at slot 0 and each listed id at its slot. The constructor
 * casts those slots into the superclass fields, tags the root and requests one pass. mDirtyFlags
 * is shared by invalidateAll, hasPendingBindings and executeBindings, each guarding it with this
 * object's lock.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Binding for activity_nominate_detail with no variables, so rebinding leaves the views unchanged.
 */
public class ActivityNominateDetailBindingImpl extends ActivityNominateDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its array slot, so the slots here must match the indexes
        // cast in the constructor. For example, R.id.confirm goes to slot 8, and bindings[8]
        // becomes the QMUIAlphaButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_dec, 3);
        sViewsWithIds.put(R.id.current_support, 4);
        sViewsWithIds.put(R.id.current_support_rate, 5);
        sViewsWithIds.put(R.id.txt_introduce, 6);
        sViewsWithIds.put(R.id.title_notice, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNominateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the highest slot in sViewsWithIds: slots 1 to 8 for the
        // ids, plus slot 0 for the root. A new id given slot 9 would need this raised to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNominateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. That is
        // why slot 8 comes first and slot 1, the QMUIRadiusImageView, is next to last.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag before setRootTag stores this binding, so the clearing
        // cannot wipe the stored binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, which makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value, which
            // the constructor replaces with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is watched, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them to 0 inside the lock. No view is updated afterwards
            // because the layout binds no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
