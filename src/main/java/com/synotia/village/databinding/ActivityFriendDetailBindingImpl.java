/*
 * Builds the concrete binding for activity_friend_detail by finding its views once and handing
 * them to the parent's fields. A static table maps each view id to a slot. mapBindings fills a
 * 19-slot array from the view tree, and the private constructor casts each slot into place. This
 * binding holds no variables or observed fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings sets and clears a flag without writing to any view.
 */
package com.synotia.village.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public class ActivityFriendDetailBindingImpl extends ActivityFriendDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root container, so the 18 ids take slots 1 to 18 and mapBindings
        // is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_topbar_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.friend_icon, 4);
        sViewsWithIds.put(R.id.friend_name, 5);
        sViewsWithIds.put(R.id.is_auth, 6);
        sViewsWithIds.put(R.id.signature, 7);
        sViewsWithIds.put(R.id.group_layout, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.village_icon, 10);
        sViewsWithIds.put(R.id.village_name, 11);
        sViewsWithIds.put(R.id.duty, 12);
        sViewsWithIds.put(R.id.join_time, 13);
        sViewsWithIds.put(R.id.card_circle, 14);
        sViewsWithIds.put(R.id.circle_title, 15);
        sViewsWithIds.put(R.id.circle_photo, 16);
        sViewsWithIds.put(R.id.btn_add_friend, 17);
        sViewsWithIds.put(R.id.btn_send_msg, 18);
    }
    /**
     * The root CoordinatorLayout from slot 0; the parent has no public field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFriendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFriendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are read out of order. For example,
        // btnAddFriend gets bindings[17] because R.id.btn_add_friend maps to 17, while
        // collapsingTopbarLayout gets bindings[1]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag on the root container; setRootTag then records this binding on root
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags with a single bit.
                // hasPendingBindings reports true until executeBindings resets the flags to 0
                // under the same lock.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
