/*
 * Gives typed access to two views of the activity_head_new layout, a ProgressBar and a
 * QMUIWebViewContainer, held in final fields set by the constructor. Static inflate and bind
 * overloads pass the layout id to the data binding library, which builds or wraps the view tree
 * and returns the instance. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.synotia.village.R;

public abstract class ActivityHeadNewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QMUIWebViewContainer webviewContainer;

  /**
   * Both views arrive already located; the first three arguments go to the base class.
   */
  protected ActivityHeadNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, QMUIWebViewContainer webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webviewContainer = webviewContainer;
  }

  @NonNull
  public static ActivityHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; root gets the view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadNewBinding>inflateInternal(inflater, R.layout.activity_head_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the layout's root parameters are not applied.
    return ViewDataBinding.<ActivityHeadNewBinding>inflateInternal(inflater, R.layout.activity_head_new, null, false, component);
  }

  public static ActivityHeadNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type for activity_head_new.
    return (ActivityHeadNewBinding)bind(component, view, R.layout.activity_head_new);
  }
}
