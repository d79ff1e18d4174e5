/*
 * Provides typed access to the user_guide layout's banner and round button, and the static methods
 * that produce the binding. Each inflate overload ends in inflateInternal with
 * R.layout.user_guide; those without a component use DataBindingUtil's default. The bind overloads
 * wrap a view that is already inflated from that layout.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class UserGuideBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final QMUIRoundButton btnExperience;

  /**
   * Stores the two views passed in by a subclass. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected UserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView banner, QMUIRoundButton btnExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnExperience = btnExperience;
  }

  @NonNull
  public static UserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to root.
    return ViewDataBinding.<UserGuideBinding>inflateInternal(inflater, R.layout.user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static UserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root's parameters are not resolved against any
    // container.
    return ViewDataBinding.<UserGuideBinding>inflateInternal(inflater, R.layout.user_guide, null, false, component);
  }

  public static UserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from user_guide, and casts the found binding to this type.
    return (UserGuideBinding)bind(component, view, R.layout.user_guide);
  }
}
