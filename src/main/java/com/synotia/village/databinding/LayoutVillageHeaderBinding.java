/*
 * Exposes the five views of the village header layout as public final fields, with static
 * factories that produce the binding. Every inflate overload ends in inflateInternal with
 * R.layout.layout_village_header. The overloads without a component use DataBindingUtil's default
 * component, and the two-argument forms inflate with no parent. No bindable variable is declared
 * here, so the class offers view access only.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.synotia.village.R;

public abstract class LayoutVillageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaTextView addTopic;

  @NonNull
  public final FrameLayout cardHead;

  @NonNull
  public final QMUIAlphaTextView meetRecord;

  @NonNull
  public final QMUIAlphaTextView startMeet;

  @NonNull
  public final QMUIAlphaTextView villageReport;

  /**
   * The subclass passes the layout root as cardHead (slot 0); the other four are child views
   * looked up by id.
   */
  protected LayoutVillageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaTextView addTopic, FrameLayout cardHead, QMUIAlphaTextView meetRecord,
      QMUIAlphaTextView startMeet, QMUIAlphaTextView villageReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTopic = addTopic;
    this.cardHead = cardHead;
    this.meetRecord = meetRecord;
    this.startMeet = startMeet;
    this.villageReport = villageReport;
  }

  @NonNull
  public static LayoutVillageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVillageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; either way this returns the
    // binding for the new tree.
    return ViewDataBinding.<LayoutVillageHeaderBinding>inflateInternal(inflater, R.layout.layout_village_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVillageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVillageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved, which matters if the
    // caller later adds it to a container.
    return ViewDataBinding.<LayoutVillageHeaderBinding>inflateInternal(inflater, R.layout.layout_village_header, null, false, component);
  }

  public static LayoutVillageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVillageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_village_header, and casts the result to this type.
    return (LayoutVillageHeaderBinding)bind(component, view, R.layout.layout_village_header);
  }
}
