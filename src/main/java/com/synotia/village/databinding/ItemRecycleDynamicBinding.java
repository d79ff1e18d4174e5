/*
 * Gives typed access to the item_recycle_dynamic layout: a user row with icon, user name and
 * village name, a text body, a nine-grid view, a vertical comment widget, and an embedded
 * IncludeItemRecyclerTimeBinding. The constructor stores the views and the nested binding. It also
 * registers that nested binding as contained, so the two rebind as one unit. The inflate and bind
 * overloads resolve this layout id.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.synotia.village.R;
import com.synotia.village.widget.NineGridView;
import com.synotia.village.widget.VerticalCommentWidget;
import com.zhy.autolayout.AutoLinearLayout;

public abstract class ItemRecycleDynamicBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView dynamicUserIcon;

  @NonNull
  public final TextView dynamicUserName;

  @NonNull
  public final TextView dynamicVillageName;

  /**
   * Nested binding for include_item_recycler_time; its own fields reach the time and action texts
   * inside this item.
   */
  @NonNull
  public final IncludeItemRecyclerTimeBinding include;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final AutoLinearLayout userLayout;

  @NonNull
  public final VerticalCommentWidget verticalCommentWidget;

  /**
   * Arguments follow alphabetical field order; a subclass must match it, or a view lands in the
   * wrong field. _localFieldCount must cover the include, which the subclass observes as local
   * field 0.
   */
  protected ItemRecycleDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView dynamicUserIcon, TextView dynamicUserName, TextView dynamicVillageName,
      IncludeItemRecyclerTimeBinding include, NineGridView nineGridView, TextView textContent,
      AutoLinearLayout userLayout, VerticalCommentWidget verticalCommentWidget) {
    // The base constructor must run before setContainedBinding, which works on this initialized
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicUserIcon = dynamicUserIcon;
    this.dynamicUserName = dynamicUserName;
    this.dynamicVillageName = dynamicVillageName;
    this.include = include;
    // Makes this binding the include's container, so a rebind the include requests goes through
    // this binding rather than running alone.
    setContainedBinding(this.include);
    this.nineGridView = nineGridView;
    this.textContent = textContent;
    this.userLayout = userLayout;
    this.verticalCommentWidget = verticalCommentWidget;
  }

  @NonNull
  public static ItemRecycleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the item root comes back detached, with no parent layout
    // params.
    return ViewDataBinding.<ItemRecycleDynamicBinding>inflateInternal(inflater, R.layout.item_recycle_dynamic, null, false, component);
  }

  @NonNull
  public static ItemRecycleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent's layout params apply even when attachToRoot is false, which lets a list adapter
    // inflate against its list and attach later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the bind path, so inflate and bind yield the same binding class.
    return ViewDataBinding.<ItemRecycleDynamicBinding>inflateInternal(inflater, R.layout.item_recycle_dynamic, root, attachToRoot, component);
  }

  public static ItemRecycleDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recycle_dynamic.
    return (ItemRecycleDynamicBinding)bind(component, view, R.layout.item_recycle_dynamic);
  }
}
