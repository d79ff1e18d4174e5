/*
 * Gives typed access to five views of the activity_nomina layout: a pull-to-refresh container, a
 * swipeable list, a bottom layout, a back text view and a join button. Callers obtain it by
 * inflating the layout through an inflate method or by wrapping an existing root with bind. They
 * reach the views through the public final fields, which never change after construction.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;

public abstract class ActivityNominaBinding extends ViewDataBinding {

  @NonNull
  public final QMUIAlphaTextView backLast;

  @NonNull
  public final QMUIRelativeLayout bottomLayout;

  @NonNull
  public final QMUIAlphaButton btnJoin;

  @NonNull
  public final QMUIPullRefreshLayout pullToRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Parameters follow field-name order; the concrete subclass must pass views in this order, for
   * instance backLast first although its id is registered fourth.
   */
  protected ActivityNominaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaTextView backLast, QMUIRelativeLayout bottomLayout, QMUIAlphaButton btnJoin,
      QMUIPullRefreshLayout pullToRefresh, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLast = backLast;
    this.bottomLayout = bottomLayout;
    this.btnJoin = btnJoin;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityNominaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNominaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_nomina selects what ViewDataBinding inflates and which binding type
    // it returns.
    return ViewDataBinding.<ActivityNominaBinding>inflateInternal(inflater, R.layout.activity_nomina, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNominaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNominaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller places the root.
    return ViewDataBinding.<ActivityNominaBinding>inflateInternal(inflater, R.layout.activity_nomina, null, false, component);
  }

  public static ActivityNominaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNominaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_nomina layout for the cast to succeed.
    return (ActivityNominaBinding)bind(component, view, R.layout.activity_nomina);
  }
}
