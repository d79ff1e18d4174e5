/*
 * Builds the header binding from a single walk of the tree: four child ids plus the root fill a
 * five-slot array that is handed to the superclass constructor. It keeps the dirty-flag handshake
 * of invalidateAll, requestRebind and executeBindings, even though no expression updates any view.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class LayoutVillageHeaderBindingImpl extends LayoutVillageHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 belongs to the root, which becomes cardHead, so the child ids start at 1 and the
        // array size is 5.
        sViewsWithIds.put(R.id.start_meet, 1);
        sViewsWithIds.put(R.id.add_topic, 2);
        sViewsWithIds.put(R.id.village_report, 3);
        sViewsWithIds.put(R.id.meet_record, 4);
    }

    public LayoutVillageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutVillageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
            );
        // cardHead is the root itself, so clearing its tag and calling setRootTag act on the same
        // view.
        this.cardHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable id is checked. Every call returns true and nothing is stored.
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
            // Clearing the flags under the lock is all this does, so hasPendingBindings reports
            // false after each pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
