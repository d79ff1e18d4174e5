/*
 * Concrete binding for fragment_find. The constructor maps the inflated tree into a four-slot
 * array, hands slots 1 to 3 to the parent's view fields and keeps slot 0 as the root LinearLayout.
 * setVariable forwards BR.viewModel to setViewModel, which only stores the model. executeBindings
 * clears the dirty flags that invalidateAll raised, with no view updates because no expression
 * uses the model.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.BR;
import com.synotia.village.R;

public class FragmentFindBindingImpl extends FragmentFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // group_list_view is slot 1, pull_to_refresh slot 2 and recycler_recent slot 3. The
        // private constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.group_list_view, 1);
        sViewsWithIds.put(R.id.pull_to_refresh, 2);
        sViewsWithIds.put(R.id.recycler_recent, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order 1, 2, 3 matches the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView) bindings[1]
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2. Any non-zero value makes hasPendingBindings true until executeBindings
                // resets the flags to 0.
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
        // A value that is not a FindViewModel throws ClassCastException at this cast. Other ids
        // return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.synotia.village.viewmodel.FindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synotia.village.viewmodel.FindViewModel ViewModel) {
        // Stores the reference only: no dirty bit is raised and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps an invalidateAll from another
        // thread from being lost between the two.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
