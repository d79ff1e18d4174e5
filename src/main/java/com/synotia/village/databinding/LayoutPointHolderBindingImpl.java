/*
 * Binds the point-holder layout's views to typed fields and evaluates no data expressions. The
 * public constructor walks the inflated tree once through mapBindings. The private constructor
 * then casts each array slot to the view type that the matching superclass field expects. The
 * dirty-flag methods follow the ViewDataBinding cycle: invalidateAll marks work and requestRebind
 * schedules it, executeBindings clears the flags, and hasPendingBindings reports whether any flag
 * is still set.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class LayoutPointHolderBindingImpl extends LayoutPointHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 holds the root, so numbering
        // starts at 1. The array size of 9 passed to mapBindings is one more than the highest
        // slot, 8.
        sViewsWithIds.put(R.id.point_item_layout, 1);
        sViewsWithIds.put(R.id.support_text, 2);
        sViewsWithIds.put(R.id.oppose_text, 3);
        sViewsWithIds.put(R.id.allocation, 4);
        sViewsWithIds.put(R.id.allocation_count, 5);
        sViewsWithIds.put(R.id.allocation_member_num, 6);
        sViewsWithIds.put(R.id.btn_oppose, 7);
        sViewsWithIds.put(R.id.btn_support, 8);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout mboundView0;

    public LayoutPointHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order; for example,
     * slot 4 (allocation) is passed first. Swapping two TextView casts would still compile but
     * would wire the wrong view to a field.
     */
    private LayoutPointHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[0];
        // The root view is held only in this private field, since the superclass has no field for
        // it. Its tag is cleared before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit, so exactly one refresh is
                // pending until executeBindings runs.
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
            // Reads and clears the flags under the lock, which makes hasPendingBindings return
            // false afterwards. No view is touched here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
