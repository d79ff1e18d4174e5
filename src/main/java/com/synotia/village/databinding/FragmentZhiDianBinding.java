/*
 * Gives typed access to the fragment_zhi_dian layout, which exposes no child views, only its root.
 * Every inflate overload ends in inflateInternal with that layout id, and every bind overload ends
 * in the library's bind. Overloads without a component argument fill in DataBindingUtil's default
 * component. A concrete subclass holds the binding state.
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

public abstract class FragmentZhiDianBinding extends ViewDataBinding {
  /**
   * The local field count sizes the table of observed fields; FragmentZhiDianBindingImpl passes 0
   * because the layout watches nothing.
   */
  protected FragmentZhiDianBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentZhiDianBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false: the root is returned detached, and no parent layout
    // params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhiDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZhiDianBinding>inflateInternal(inflater, R.layout.fragment_zhi_dian, null, false, component);
  }

  @NonNull
  public static FragmentZhiDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its layout params apply to the root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhiDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZhiDianBinding>inflateInternal(inflater, R.layout.fragment_zhi_dian, root, attachToRoot, component);
  }

  public static FragmentZhiDianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZhiDianBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_zhi_dian layout.
    return (FragmentZhiDianBinding)bind(component, view, R.layout.fragment_zhi_dian);
  }
}
