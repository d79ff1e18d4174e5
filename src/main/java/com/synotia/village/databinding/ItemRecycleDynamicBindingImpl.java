/*
 * Concrete binding for item_recycle_dynamic, and the only one here with a nested binding.
 * mapBindings builds the include and the views from two static tables. The constructor casts the
 * slots into the parent's fields. The include is then treated as observed field 0. Invalidation,
 * pending checks, lifecycle owner and binding execution are all forwarded to the include, so the
 * two behave as a single binding.
 */
package com.synotia.village.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class ItemRecycleDynamicBindingImpl extends ItemRecycleDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * Bit 0x1 marks a change reported by the include; bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_recycler_time"},
            new int[] {1},
            new int[] {com.synotia.village.R.layout.include_item_recycler_time});
        // Slots 2 to 8 hold the id-mapped views. For example, nine_grid_view is slot 7, and
        // bindings[7] becomes the nineGridView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_layout, 2);
        sViewsWithIds.put(R.id.dynamic_user_icon, 3);
        sViewsWithIds.put(R.id.dynamic_user_name, 4);
        sViewsWithIds.put(R.id.dynamic_village_name, 5);
        sViewsWithIds.put(R.id.text_content, 6);
        sViewsWithIds.put(R.id.nine_grid_view, 7);
        sViewsWithIds.put(R.id.vertical_comment_widget, 8);
    }

    public ItemRecycleDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root, include, and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRecycleDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the include. Arguments follow the parent's alphabetical order, so
        // bindings[3] (dynamic_user_icon) comes first and bindings[1] (the include) comes fourth.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.synotia.village.databinding.IncludeItemRecyclerTimeBinding) bindings[1]
            , (com.synotia.village.widget.NineGridView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[2]
            , (com.synotia.village.widget.VerticalCommentWidget) bindings[8]
            );
        this.mDirtyFlags = -1;

        // The root is a linear layout here; its mapping tag is cleared, and this binding is stored
        // on it.
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because invalidateAll dereferences include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending include bit, since a full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own flag is set before this binding's rebind
        // runs.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this item, even when this binding's
        // own flag is clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing; the layout declares no variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware work in it follows the item's
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the include, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.synotia.village.databinding.IncludeItemRecyclerTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.synotia.village.databinding.IncludeItemRecyclerTimeBinding Include, int fieldId) {
        // Only a change to the whole include (BR._all) marks it dirty and returns true; a change
        // to a single field is ignored.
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
        synchronized (this) {
            // Copy and clear in one lock, so a later invalidation survives.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this pass, so the time row is updated together
        // with the item.
        executeBindingsOn(include);
    }
}
