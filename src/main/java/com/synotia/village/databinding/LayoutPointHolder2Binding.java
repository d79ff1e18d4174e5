/*
 * Gives typed access to the layout_point_holder_2 layout: a content text, support and oppose round
 * buttons, each with a matching text, and the item's linear container. The constructor stores the
 * views a subclass passes in as public final fields for callers to fill and wire. Every inflate
 * overload ends in inflateInternal with this layout id, and every bind overload ends in the
 * library's bind. Overloads without a component use DataBindingUtil's default.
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

public abstract class LayoutPointHolder2Binding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and is non-null only if its id exists in the
   * layout.
   */
  @NonNull
  public final QMUIRoundButton btnOppose;

  @NonNull
  public final QMUIRoundButton btnSupport;

  /**
   * This is the layout's body text; LayoutPointHolderBinding has no counterpart field.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView opposeText;

  @NonNull
  public final AutoLinearLayout pointItemLayout;

  @NonNull
  public final TextView supportText;

  /**
   * Arguments follow alphabetical field order, not layout order; for example, btnOppose comes
   * before btnSupport, and both come before content.
   */
  protected LayoutPointHolder2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnOppose, QMUIRoundButton btnSupport, TextView content,
      TextView opposeText, AutoLinearLayout pointItemLayout, TextView supportText) {
    // The base constructor takes the root and the number of observed fields;
    // LayoutPointHolder2BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOppose = btnOppose;
    this.btnSupport = btnSupport;
    this.content = content;
    this.opposeText = opposeText;
    this.pointItemLayout = pointItemLayout;
    this.supportText = supportText;
  }

  @NonNull
  public static LayoutPointHolder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPointHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the caller must attach the returned root.
    return ViewDataBinding.<LayoutPointHolder2Binding>inflateInternal(inflater, R.layout.layout_point_holder_2, null, false, component);
  }

  @NonNull
  public static LayoutPointHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lets its layout params apply; attachToRoot decides whether the root is added now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPointHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPointHolder2Binding>inflateInternal(inflater, R.layout.layout_point_holder_2, root, attachToRoot, component);
  }

  public static LayoutPointHolder2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPointHolder2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_point_holder_2.
    return (LayoutPointHolder2Binding)bind(component, view, R.layout.layout_point_holder_2);
  }
}
