/*
 * Declares the two views and the view model of the deal-apply layout, plus the static ways to get
 * an instance: inflate a new view tree or wrap one already inflated. The constructor fills the
 * view fields once, and the final modifier keeps them from being reassigned. How mViewModel is set
 * is left to the subclass's setViewModel. Every factory ends in the library's inflateInternal or
 * bind with R.layout.activity_deal_apply, and uses the default binding component when none is
 * given.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;
import com.synotia.village.viewmodel.DealApplyVm;

public abstract class ActivityDealApplyBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @Bindable
  protected DealApplyVm mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The two views arrive
   * already cast from its mapped bindings array.
   */
  protected ActivityDealApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView, QMUIPullRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable DealApplyVm viewModel);

  @Nullable
  public DealApplyVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDealApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDealApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses it as the
    // parent.
    return ViewDataBinding.<ActivityDealApplyBinding>inflateInternal(inflater, R.layout.activity_deal_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDealApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDealApplyBinding>inflateInternal(inflater, R.layout.activity_deal_apply, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_deal_apply.
   */
  public static ActivityDealApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityDealApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for activity_deal_apply; the result is cast to this type.
    return (ActivityDealApplyBinding)bind(component, view, R.layout.activity_deal_apply);
  }
}
