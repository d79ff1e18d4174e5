/*
 * Binds activity_chat together with its included header and keeps both in step. The static tables
 * tell mapBindings where each view lands in a five-slot array; the constructor hands those views
 * up, links the include and invalidates. Invalidation, pending checks and the lifecycle owner are
 * all passed on to the include. executeBindings clears its own flags and then runs the header's
 * pending bindings.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

/**
 * Binding for activity_chat; the include is local field 0, so its changes reach this binding.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Under the root (slot 0), layout_village_header goes to slot 1, and the ids below take
        // slots 2 to 4.
        sIncludes.setIncludes(0,
            new String[] {"layout_village_header"},
            new int[] {1},
            new int[] {com.synotia.village.R.layout.layout_village_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_pick, 2);
        sViewsWithIds.put(R.id.to_choose, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: fragment_container maps to bindings[4] yet is the first view argument, because
        // the parameters run alphabetically.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.synotia.village.databinding.LayoutVillageHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Ties the header to this binding as local field 0, whose changes come back through
        // onFieldChange.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag; flag 0x1 is left for onChangeInclude to set.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind refreshes it as well.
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
        // Pending work in the header counts here even when this binding's own flags are 0.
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
        // The header gets the same owner, so both observe under one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.synotia.village.databinding.LayoutVillageHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.synotia.village.databinding.LayoutVillageHeaderBinding Include, int fieldId) {
        // Only a whole-binding change marks this binding dirty: with 0x2 already pending, the
        // flags become 0x3. Any other field id returns false and leaves the flags alone.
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
        // The header's bindings run inside this pass, after the flags are cleared.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
