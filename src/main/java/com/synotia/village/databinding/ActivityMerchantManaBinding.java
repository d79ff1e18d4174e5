/*
 * Binding for the activity_merchant_mana layout that exposes no child views, only the root
 * reachable through getRoot. It can be created by inflating the layout with one of the inflate
 * methods, whose short forms supply the default binding component, or by wrapping an existing root
 * with bind.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public abstract class ActivityMerchantManaBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because the layout has no views with ids to hold.
   */
  protected ActivityMerchantManaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMerchantManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMerchantManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantManaBinding>inflateInternal(inflater, R.layout.activity_merchant_mana, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantManaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMerchantManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root comes back unattached, leaving the caller to add it.
    return ViewDataBinding.<ActivityMerchantManaBinding>inflateInternal(inflater, R.layout.activity_merchant_mana, null, false, component);
  }

  public static ActivityMerchantManaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantManaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_merchant_mana layout; the result is cast
    // to this class.
    return (ActivityMerchantManaBinding)bind(component, view, R.layout.activity_merchant_mana);
  }
}
