/*
 * Declares the nine views of activity_cirle_friend as public final fields, from the QMUI app bar
 * and collapsing top bar through the pull-to-refresh SwipeRecyclerView to an EmojiPanelView. The
 * protected constructor only stores references the subclass has already cast, so nothing here
 * binds data. The inflate methods build the tree from R.layout.activity_cirle_friend, and the bind
 * methods wrap a tree that already exists. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.synotia.village.R;
import com.synotia.village.widget.EmojiPanelView;

/**
 * Views of activity_cirle_friend; the Impl fills each field once from its bindings array.
 */
public abstract class ActivityCirleFriendBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAppBarLayout appLayout;
    @NonNull
    public final QMUICollapsingTopBarLayout collapsingTopbarLayout;
    @NonNull
    public final EmojiPanelView emojiPanelView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final QMUITopBar topbar;
    @NonNull
    public final QMUIRadiusImageView userIcon;

    /**
     * Parameters run alphabetically; the Impl fills them from slots, for example emojiPanelView
     * from bindings[9].
     */
    protected ActivityCirleFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAppBarLayout appLayout
        , QMUICollapsingTopBarLayout collapsingTopbarLayout
        , EmojiPanelView emojiPanelView
        , ImageView imageView
        , TextView nickName
        , QMUIPullRefreshLayout pullToRefresh
        , SwipeRecyclerView recyclerView
        , QMUITopBar topbar
        , QMUIRadiusImageView userIcon
    ) {
        // ActivityCirleFriendBindingImpl passes 0 local fields, so no observables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.appLayout = appLayout;
        this.collapsingTopbarLayout = collapsingTopbarLayout;
        this.emojiPanelView = emojiPanelView;
        this.imageView = imageView;
        this.nickName = nickName;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.topbar = topbar;
        this.userIcon = userIcon;
    }

    @NonNull
    public static ActivityCirleFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCirleFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root; either way, the returned
        // binding wraps the inflated layout.
        return ViewDataBinding.<ActivityCirleFriendBinding>inflateInternal(inflater, R.layout.activity_cirle_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCirleFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCirleFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new tree detached for the caller to
        // place.
        return ViewDataBinding.<ActivityCirleFriendBinding>inflateInternal(inflater, R.layout.activity_cirle_friend, null, false, component);
    }
    public static ActivityCirleFriendBinding bind(@NonNull View view) {
        // Supplies the default component, then calls the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCirleFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding creates, and the result is cast to
        // this type.
        return (ActivityCirleFriendBinding)bind(component, view, R.layout.activity_cirle_friend);
    }
}
