/*
 * Gives typed access to five views of the activity_group_detail layout, among them a
 * SwipeRecyclerView and a QMUIGroupListView, through final fields set once in the constructor.
 * Static inflate overloads create the view tree from that layout, and bind overloads wrap one that
 * already exists. Each hands the layout id to the data binding library, which returns the
 * instance. Non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() as the
 * component.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;

public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnQuit;

  @NonNull
  public final QMUIGroupListView groupListView;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutQueryAll;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Receives the views already located by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnQuit, QMUIGroupListView groupListView,
      QMUIAlphaRelativeLayout layoutQueryAll, TextView memberNum, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuit = btnQuit;
    this.groupListView = groupListView;
    this.layoutQueryAll = layoutQueryAll;
    this.memberNum = memberNum;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal fixes the result to this binding type.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the layout's root parameters are not applied.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
