/*
 * Gives typed access to the views of the activity_friend_detail layout, so callers read eighteen
 * final fields instead of searching the view tree. The inflate overloads inflate that layout and
 * the bind overloads wrap a view already inflated from it. Both hand the work to the data binding
 * library, which builds the instance and passes the located views to the constructor. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Abstract, so instances come from a subclass that locates the views and hands them to the
 * protected constructor.
 */
public abstract class ActivityFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddFriend;

  @NonNull
  public final QMUIRoundButton btnSendMsg;

  @NonNull
  public final CardView cardCircle;

  @NonNull
  public final QMUIRadiusImageView circlePhoto;

  @NonNull
  public final TextView circleTitle;

  @NonNull
  public final QMUICollapsingTopBarLayout collapsingTopbarLayout;

  @NonNull
  public final TextView duty;

  @NonNull
  public final QMUIRadiusImageView friendIcon;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final CardView groupLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView isAuth;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final QMUIRadiusImageView villageIcon;

  @NonNull
  public final TextView villageName;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The view arguments
   * come in field declaration order, which differs from the slot order the subclass reads them in.
   */
  protected ActivityFriendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnAddFriend, QMUIRoundButton btnSendMsg, CardView cardCircle,
      QMUIRadiusImageView circlePhoto, TextView circleTitle,
      QMUICollapsingTopBarLayout collapsingTopbarLayout, TextView duty,
      QMUIRadiusImageView friendIcon, TextView friendName, CardView groupLayout,
      ImageView imageView, TextView isAuth, TextView joinTime, TextView signature, TextView title,
      QMUITopBar topbar, QMUIRadiusImageView villageIcon, TextView villageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.btnSendMsg = btnSendMsg;
    this.cardCircle = cardCircle;
    this.circlePhoto = circlePhoto;
    this.circleTitle = circleTitle;
    this.collapsingTopbarLayout = collapsingTopbarLayout;
    this.duty = duty;
    this.friendIcon = friendIcon;
    this.friendName = friendName;
    this.groupLayout = groupLayout;
    this.imageView = imageView;
    this.isAuth = isAuth;
    this.joinTime = joinTime;
    this.signature = signature;
    this.title = title;
    this.topbar = topbar;
    this.villageIcon = villageIcon;
    this.villageName = villageName;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is true the new view is
   * added to root; otherwise root only supplies layout parameters for it.
   */
  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type for the layout id given.
    return ViewDataBinding.<ActivityFriendDetailBinding>inflateInternal(inflater, R.layout.activity_friend_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters from the XML are not applied
   * and the view is returned unattached.
   */
  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendDetailBinding>inflateInternal(inflater, R.layout.activity_friend_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_friend_detail, using the default component.
   */
  public static ActivityFriendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityFriendDetailBinding)bind(component, view, R.layout.activity_friend_detail);
  }
}
