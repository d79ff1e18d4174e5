/*
 * Gives typed access to eight views of the activity_mine_dynamic layout: an app bar layout, a
 * collapsing top bar layout, an image, an avatar, a nickname label and a top bar, plus a
 * pull-to-refresh container and a swipeable list. Instances come from inflating the layout with an
 * inflate method or from wrapping an existing root with bind. The short forms of both add the
 * default binding component and defer to the deprecated forms, which hand the layout id to
 * ViewDataBinding.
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

public abstract class ActivityMineDynamicBinding extends ViewDataBinding {

  @NonNull
  public final QMUIAppBarLayout appLayout;

  @NonNull
  public final QMUICollapsingTopBarLayout collapsingTopbarLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Text view with id nick_name; the concrete subclass fills it from slot 5 of the mapped views.
   */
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
   * Parameters arrive in alphabetical order of field name, not layout order, so a subclass must
   * match each view to its parameter by type and position here.
   */
  protected ActivityMineDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAppBarLayout appLayout, QMUICollapsingTopBarLayout collapsingTopbarLayout,
      ImageView imageView, TextView nickName, QMUIPullRefreshLayout pullToRefresh,
      SwipeRecyclerView recyclerView, QMUITopBar topbar, QMUIRadiusImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLayout = appLayout;
    this.collapsingTopbarLayout = collapsingTopbarLayout;
    this.imageView = imageView;
    this.nickName = nickName;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
    this.userIcon = userIcon;
  }

  @NonNull
  public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding inflates activity_mine_dynamic and returns its
    // binding.
    return ViewDataBinding.<ActivityMineDynamicBinding>inflateInternal(inflater, R.layout.activity_mine_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root.
    return ViewDataBinding.<ActivityMineDynamicBinding>inflateInternal(inflater, R.layout.activity_mine_dynamic, null, false, component);
  }

  public static ActivityMineDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_mine_dynamic layout for the cast to hold.
    return (ActivityMineDynamicBinding)bind(component, view, R.layout.activity_mine_dynamic);
  }
}
