/*
 * Binds the activity_create_result layout's description text and its two rounded QMUI buttons, and
 * provides static factories that inflate that layout or wrap an inflated view of it. Each factory
 * delegates to ViewDataBinding helpers, which create the concrete subclass, and that subclass
 * supplies the three views through the protected constructor. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCreateResultBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnInvite;

  @NonNull
  public final TextView createDec;

  @NonNull
  public final QMUIRoundButton queryMineVillage;

  /**
   * Called by subclasses with views already resolved. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivityCreateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnInvite, TextView createDec,
      QMUIRoundButton queryMineVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.createDec = createDec;
    this.queryMineVillage = queryMineVillage;
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with the
   * DataBindingComponent in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateResultBinding>inflateInternal(inflater, R.layout.activity_create_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is neither attached nor given container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} with the DataBindingComponent
   * in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateResultBinding>inflateInternal(inflater, R.layout.activity_create_result, null, false, component);
  }

  /**
   * Wraps an existing activity_create_result view instead of inflating again.
   */
  public static ActivityCreateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} with the DataBindingComponent in the
   * associated module's DataBinderMapper implementation.
   */
  @Deprecated
  public static ActivityCreateResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the shared bind helper is typed as ViewDataBinding.
    return (ActivityCreateResultBinding)bind(component, view, R.layout.activity_create_result);
  }
}
