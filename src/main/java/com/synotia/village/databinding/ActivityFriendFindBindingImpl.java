/*
 * Concrete binding for activity_friend_find. A static table assigns slots 1 to 4 to the four view
 * ids, and mapBindings fills a 5-slot array from the view tree with the root RelativeLayout in
 * slot 0. The private constructor then casts the slots into the parent's fields. No variables or
 * observed fields exist, so rebinding only clears a dirty flag.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class ActivityFriendFindBindingImpl extends ActivityFriendFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 1);
        sViewsWithIds.put(R.id.section_layout, 2);
        sViewsWithIds.put(R.id.tv_letter_overlay, 3);
        sViewsWithIds.put(R.id.side_letter_bar, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFriendFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFriendFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order, not slot order, decides the arguments: sideLetterBar comes before
        // tvLetterOverlay, so bindings[4] is read before bindings[3].
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout) bindings[2]
            , (com.synotia.village.widget.SideLetterBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root container's plain tag; setRootTag then attaches this binding to root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stays set from here until executeBindings runs, so hasPendingBindings
                // reports true in between.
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
        // Any variable id is answered with true and the value is dropped, as there is nothing to
        // bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so no field change asks for a rebind.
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
