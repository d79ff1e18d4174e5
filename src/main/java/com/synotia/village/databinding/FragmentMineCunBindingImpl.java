/*
 * Builds the binding for fragment_mine_cun, which contains the included mine_cun_item layout whose
 * binding is kept in the include field. The constructor maps eight slots (root, an inner
 * LinearLayout, the include binding and five id'd views), registers itself as the include's
 * container, tags the root and calls invalidateAll. From then on, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the include, so both
 * bindings are invalidated, checked, owned and run together. onFieldChange sets flag 0x1 in a
 * dirty-flag word guarded by synchronizing on this, but only when the whole include changes.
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
 * Binding for fragment_mine_cun. No variables; the included mine_cun_item binding is rebound with it.
 */
public class FragmentMineCunBindingImpl extends FragmentMineCunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the size of the bindings array that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 1 (mboundView1). Its binding goes to slot 2 and
        // is built from the mine_cun_item layout.
        sIncludes.setIncludes(1, 
            new String[] {"mine_cun_item"},
            new int[] {2},
            new int[] {com.synotia.village.R.layout.mine_cun_item});
        sViewsWithIds = new SparseIntArray();
        // The id'd views start at slot 3, because slots 0 to 2 already hold the root, the inner
        // LinearLayout and the include.
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.layout_no_village, 5);
        sViewsWithIds.put(R.id.btn_create, 6);
        sViewsWithIds.put(R.id.btn_pick, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMineCunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 counts slots 0 through 7: the root, mboundView1, the include binding and the five
        // id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineCunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // routes to onChangeInclude.
        super(bindingComponent, root, 1
            , (com.zhouwei.mzbanner.MZBannerView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.synotia.village.databinding.MineCunItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[3]
            );
        // Records this binding as the include's container, and runs after super() so that
        // this.include is already assigned.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class, the full-rebind bit. The
                // include is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the include counts as pending here, because executeBindings runs it.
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
        // Passes the owner on, so the included binding uses the same lifecycle as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the include, and any other field id changes nothing.
                return onChangeInclude((com.synotia.village.databinding.MineCunItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.synotia.village.databinding.MineCunItemBinding Include, int fieldId) {
        // Only a change to the whole include (BR._all) sets flag 0x1 and returns true. A change to
        // one of its properties returns false and is left to the include.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass, so a rebind here also refreshes
        // mine_cun_item.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
