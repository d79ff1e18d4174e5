/*
 * Gives typed access to the views of the activity_meet_record layout: a pull-to-refresh container
 * and a swipeable list. Callers get an instance either by inflating the layout through one of the
 * static inflate methods or by wrapping an already inflated root with bind. Both routes hand the
 * layout id to ViewDataBinding, which does the inflating or the lookup.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;

public abstract class ActivityMeetRecordBinding extends ViewDataBinding {

  @NonNull
  public final QMUIPullRefreshLayout pullToRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Stores the two views once; they are final, so the same instances serve for the binding's whole
   * life and must already be resolved by the caller.
   */
  protected ActivityMeetRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIPullRefreshLayout pullToRefresh, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMeetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one; the layout is attached
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetRecordBinding>inflateInternal(inflater, R.layout.activity_meet_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and the caller must add it,
    // for example through setContentView.
    return ViewDataBinding.<ActivityMeetRecordBinding>inflateInternal(inflater, R.layout.activity_meet_record, null, false, component);
  }

  public static ActivityMeetRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_meet_record layout; the cast assumes the
    // lookup keyed by that layout id yields this class.
    return (ActivityMeetRecordBinding)bind(component, view, R.layout.activity_meet_record);
  }
}
