/*
 * Gives typed access to the four views of the activity_friend_find layout through final fields set
 * once in the constructor. The inflate overloads inflate that layout and the bind overloads wrap
 * an already inflated view. Both go through the data binding library, which returns the instance
 * it builds for this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.synotia.village.R;
import com.synotia.village.widget.SideLetterBar;

public abstract class ActivityFriendFindBinding extends ViewDataBinding {
  @NonNull
  public final QMUIPullRefreshLayout pullToRefresh;

  @NonNull
  public final QMUIStickySectionLayout sectionLayout;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TextView tvLetterOverlay;

  /**
   * The views arrive already located; _localFieldCount is passed straight to the base class.
   */
  protected ActivityFriendFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIPullRefreshLayout pullToRefresh, QMUIStickySectionLayout sectionLayout,
      SideLetterBar sideLetterBar, TextView tvLetterOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefresh = pullToRefresh;
    this.sectionLayout = sectionLayout;
    this.sideLetterBar = sideLetterBar;
    this.tvLetterOverlay = tvLetterOverlay;
  }

  @NonNull
  public static ActivityFriendFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendFindBinding>inflateInternal(inflater, R.layout.activity_friend_find, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the view is inflated standalone, without layout parameters
    // from any parent.
    return ViewDataBinding.<ActivityFriendFindBinding>inflateInternal(inflater, R.layout.activity_friend_find, null, false, component);
  }

  public static ActivityFriendFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendFindBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type for the activity_friend_find layout
    // id.
    return (ActivityFriendFindBinding)bind(component, view, R.layout.activity_friend_find);
  }
}
