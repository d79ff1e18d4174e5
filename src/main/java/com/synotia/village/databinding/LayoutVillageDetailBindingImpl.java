/*
 * Implements the village detail binding: it resolves the root and 17 named views, and accepts one
 * variable, the view model. Construction maps the tree, casts the slots into the superclass
 * fields, tags the root and queues a first rebind through invalidateAll. setVariable sends
 * BR.viewModel to setViewModel, which only stores the reference. No expression reads that
 * reference, so executeBindings just clears the dirty flags under the lock that hasPendingBindings
 * also takes.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class LayoutVillageDetailBindingImpl extends LayoutVillageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the bindings array. Seventeen ids plus the root at slot 0 give the
        // size of 18 passed to mapBindings.
        sViewsWithIds.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.village_search, 2);
        sViewsWithIds.put(R.id.village_meet, 3);
        sViewsWithIds.put(R.id.village_belong_mana, 4);
        sViewsWithIds.put(R.id.store_mana, 5);
        sViewsWithIds.put(R.id.ad_mana, 6);
        sViewsWithIds.put(R.id.publish_ad, 7);
        sViewsWithIds.put(R.id.history, 8);
        sViewsWithIds.put(R.id.logout, 9);
        sViewsWithIds.put(R.id.complain, 10);
        sViewsWithIds.put(R.id.layout_find, 11);
        sViewsWithIds.put(R.id.layout_qr, 12);
        sViewsWithIds.put(R.id.header_name, 13);
        sViewsWithIds.put(R.id.layout_head, 14);
        sViewsWithIds.put(R.id.qg_toutiao, 15);
        sViewsWithIds.put(R.id.know, 16);
        sViewsWithIds.put(R.id.banner, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutVillageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutVillageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which is alphabetical by field name, not by
        // slot. So adMana takes slot 6, banner slot 17 and villageSearch slot 2.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[6]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[17]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[11]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[14]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[9]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout has no public field, so it is kept here. Clearing its tag before
        // setRootTag leaves the binding as the root's only association.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 as the full-refresh mark. After construction the all-ones start
                // value has been replaced, so only this bit is pending until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller the value was not applied. A value of
        // another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.VillageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.VillageDetailViewModel ViewModel) {
        // Stores the model without setting a dirty bit or calling requestRebind, so this call by
        // itself refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and this always
        // reports no change.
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
