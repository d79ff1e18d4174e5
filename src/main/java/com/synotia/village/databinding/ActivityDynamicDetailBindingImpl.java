/*
 * Builds the dynamic-detail binding from a six-slot array in which slot 1 holds the binding of an
 * included row layout, not a view. The class has no variables of its own. Its work is to keep that
 * child in step: invalidation, pending-binding checks, the lifecycle owner and each bind pass are
 * all forwarded to it. The child is also watched as local observable slot 0, so a whole-object
 * change on it marks bit 0x1.
 */
package com.synotia.village.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include sits inside the view at slot 0 (the root), and its
        // binding goes to slot 1, matching the cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_item_recycler_time"},
            new int[] {1},
            new int[] {com.synotia.village.R.layout.include_item_recycler_time});
        // The ids fix the remaining views at slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_content, 2);
        sViewsWithIds.put(R.id.nine_grid_view, 3);
        sViewsWithIds.put(R.id.vertical_comment_widget, 4);
        sViewsWithIds.put(R.id.emoji_panel_view, 5);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the included binding, at local id 0.
        super(bindingComponent, root, 1
            , (com.synotia.village.widget.EmojiPanelView) bindings[5]
            , (com.synotia.village.databinding.IncludeItemRecyclerTimeBinding) bindings[1]
            , (com.synotia.village.widget.NineGridView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.synotia.village.widget.VerticalCommentWidget) bindings[4]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also re-runs the included row's
        // bindings.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included row uses the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.synotia.village.databinding.IncludeItemRecyclerTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.synotia.village.databinding.IncludeItemRecyclerTimeBinding Include, int fieldId) {
        // Only a whole-object change on the child marks it dirty; any other property id returns
        // false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bits are not checked; each pass runs the child's pending bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
