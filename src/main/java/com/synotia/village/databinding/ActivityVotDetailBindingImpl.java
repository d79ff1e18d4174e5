/*
 * Builds the view bindings for activity_vot_detail. The public constructor walks the inflated tree
 * with mapBindings, and the private one hands the nine id'd views to the parent class, tags the
 * root and calls invalidateAll to schedule a first pass. One dirty-flag word, read and written
 * only while synchronized on this, links the rest: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Binding for activity_vot_detail with no variables, so rebinding leaves the views unchanged.
 */
public class ActivityVotDetailBindingImpl extends ActivityVotDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the bindings array. Slot 0 is the root LinearLayout, so
        // the nine ids take slots 1 to 9; topic, for example, lands in bindings[1].
        sViewsWithIds.put(R.id.topic, 1);
        sViewsWithIds.put(R.id.meet_time, 2);
        sViewsWithIds.put(R.id.layout_support, 3);
        sViewsWithIds.put(R.id.allocation_type, 4);
        sViewsWithIds.put(R.id.allocation_member_num, 5);
        sViewsWithIds.put(R.id.allocation_count, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.support_num, 8);
        sViewsWithIds.put(R.id.oppose_num, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVotDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array: the root in slot 0 plus the nine id'd views
        // listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVotDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since this binding observes nothing. The casts must
        // match the slots fixed in sViewsWithIds; for example, bindings[6] is allocation_count and
        // bindings[9] is oppose_num.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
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
            // Returns true for any id and stores nothing, because this layout has no variables to
            // accept.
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
            // Only clears the flags, since there are no expressions to apply. After this runs,
            // hasPendingBindings returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
