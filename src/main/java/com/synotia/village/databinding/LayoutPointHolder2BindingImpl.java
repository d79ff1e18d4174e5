/*
 * Concrete binding for layout_point_holder_2. A static table maps six view ids to slots in the
 * array that mapBindings fills. The private constructor casts those slots into the parent's
 * fields, in the parent's parameter order. A dirty-flag word is set at construction; running the
 * bindings only clears it, because the layout has no expressions.
 */
package com.synotia.village.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class LayoutPointHolder2BindingImpl extends LayoutPointHolder2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, and ids map to slots 1 to 6. For example, btn_support is slot 6, and
        // bindings[6] becomes the btnSupport argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point_item_layout, 1);
        sViewsWithIds.put(R.id.support_text, 2);
        sViewsWithIds.put(R.id.oppose_text, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.btn_oppose, 5);
        sViewsWithIds.put(R.id.btn_support, 6);
    }

    public LayoutPointHolder2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutPointHolder2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. bindings[5] (btn_oppose) comes first because the parent takes views
        // in alphabetical field order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Every bit is set until invalidateAll narrows it to 0x1.
        this.mDirtyFlags = -1;

        // Unlike the other item roots here, this root is an alpha-feedback relative layout; its
        // mapping tag is cleared, and this binding is stored on it.
        this.mboundView0 = (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind after the flag is set outside the lock, so the scheduler does not
        // run while the lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear in one lock, so an invalidation arriving later is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
