/*
 * Concrete binding for activity_start_meet that locates eleven views by id and binds no data. The
 * static table gives each id a slot from 1 to 11. mapBindings fills a twelve-slot array with the
 * root LinearLayout in slot 0, and the constructor casts each slot into the matching base field.
 * After setup, invalidateAll, hasPendingBindings and executeBindings only raise and clear one
 * dirty bit.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

/**
 * Binding for activity_start_meet with no variables, so rebinding leaves the views unchanged.
 */
public class ActivityStartMeetBindingImpl extends ActivityStartMeetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor indexes by these slot numbers. Adding or removing an id means
        // renumbering this table, the constructor's indices and the size passed to mapBindings.
        sViewsWithIds.put(R.id.meet_topic, 1);
        sViewsWithIds.put(R.id.useful_integral, 2);
        sViewsWithIds.put(R.id.support_layout, 3);
        sViewsWithIds.put(R.id.layout_help_name, 4);
        sViewsWithIds.put(R.id.help_name, 5);
        sViewsWithIds.put(R.id.help_integral, 6);
        sViewsWithIds.put(R.id.layout_resign, 7);
        sViewsWithIds.put(R.id.edit_resign, 8);
        sViewsWithIds.put(R.id.layout_impeach, 9);
        sViewsWithIds.put(R.id.edit_impeach, 10);
        sViewsWithIds.put(R.id.get_support, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStartMeetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStartMeetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the indices jump around. editImpeach
        // comes from slot 10 and editResign from slot 8, matching edit_impeach and edit_resign in
        // the table. A view of another type at one of these ids raises ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before the binding is recorded on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use. Any nonzero value means a rebind is pending.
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
            // Accepts every id and stores nothing.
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
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
