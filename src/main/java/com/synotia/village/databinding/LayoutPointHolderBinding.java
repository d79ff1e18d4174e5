/*
 * Gives typed access to the layout_point_holder layout. It holds the support and oppose controls,
 * also found in LayoutPointHolder2Binding, plus three allocation texts: allocation, its count, and
 * its member number. It has no content text. The constructor stores the views a subclass passes in
 * as public final fields. The inflate and bind overloads resolve this layout id the same way the
 * other bindings here do.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;
import com.zhy.autolayout.AutoLinearLayout;

public abstract class LayoutPointHolderBinding extends ViewDataBinding {
  /**
   * The three allocation fields exist only in this layout, not in layout_point_holder_2.
   */
  @NonNull
  public final TextView allocation;

  @NonNull
  public final TextView allocationCount;

  @NonNull
  public final TextView allocationMemberNum;

  /**
   * These two buttons and their texts share field names with LayoutPointHolder2Binding, yet the
   * two classes are unrelated types.
   */
  @NonNull
  public final QMUIRoundButton btnOppose;

  @NonNull
  public final QMUIRoundButton btnSupport;

  @NonNull
  public final TextView opposeText;

  /**
   * The linear container of the point item.
   */
  @NonNull
  public final AutoLinearLayout pointItemLayout;

  @NonNull
  public final TextView supportText;

  /**
   * Arguments follow alphabetical field order: allocation, allocationCount, allocationMemberNum,
   * then btnOppose and the rest. A subclass must pass its slots in exactly this order.
   */
  protected LayoutPointHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allocation, TextView allocationCount, TextView allocationMemberNum,
      QMUIRoundButton btnOppose, QMUIRoundButton btnSupport, TextView opposeText,
      AutoLinearLayout pointItemLayout, TextView supportText) {
    // The base constructor must run first; it takes the root and sizes the observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.allocation = allocation;
    this.allocationCount = allocationCount;
    this.allocationMemberNum = allocationMemberNum;
    this.btnOppose = btnOppose;
    this.btnSupport = btnSupport;
    this.opposeText = opposeText;
    this.pointItemLayout = pointItemLayout;
    this.supportText = supportText;
  }

  @NonNull
  public static LayoutPointHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPointHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root is detached, and no parent layout params
    // apply.
    return ViewDataBinding.<LayoutPointHolderBinding>inflateInternal(inflater, R.layout.layout_point_holder, null, false, component);
  }

  @NonNull
  public static LayoutPointHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent's layout params apply; attachToRoot decides whether the root is added during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPointHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind, so both paths resolve to this binding type.
    return ViewDataBinding.<LayoutPointHolderBinding>inflateInternal(inflater, R.layout.layout_point_holder, root, attachToRoot, component);
  }

  public static LayoutPointHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPointHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_point_holder; a view from
    // layout_point_holder_2 maps to the other binding.
    return (LayoutPointHolderBinding)bind(component, view, R.layout.layout_point_holder);
  }
}
