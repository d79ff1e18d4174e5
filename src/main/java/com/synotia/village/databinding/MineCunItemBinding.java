/*
 * Gives typed access to eleven views of the mine_cun_item layout: four TextViews, a card, an
 * image, a linear container and four alpha text views. Static inflate overloads all end in
 * inflateInternal with R.layout.mine_cun_item, defaulting the component through DataBindingUtil.
 * The two-argument forms create the tree with no parent. The subclass supplies every field once
 * through the protected constructor, and the fields never change afterwards.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.synotia.village.R;

public abstract class MineCunItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupCount;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final TextView groupStatus;

  /**
   * The subclass maps this card from slot 0, so it is the layout root; the other ten fields are
   * descendants found by id.
   */
  @NonNull
  public final CardView layoutVillage;

  @NonNull
  public final QMUIAlphaTextView txtGroupReport;

  @NonNull
  public final QMUIAlphaTextView txtMeetRoom;

  @NonNull
  public final QMUIRadiusImageView villageGroupIcon;

  @NonNull
  public final QMUIAlphaTextView villageHis;

  @NonNull
  public final QMUIAlphaLinearLayout villageLayout;

  @NonNull
  public final QMUIAlphaTextView villagePoint;

  /**
   * The constructor only assigns references. It does not read or change any view, so each view
   * keeps the state set by the layout file.
   */
  protected MineCunItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupCount, TextView groupName, TextView groupNum, TextView groupStatus,
      CardView layoutVillage, QMUIAlphaTextView txtGroupReport, QMUIAlphaTextView txtMeetRoom,
      QMUIRadiusImageView villageGroupIcon, QMUIAlphaTextView villageHis,
      QMUIAlphaLinearLayout villageLayout, QMUIAlphaTextView villagePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCount = groupCount;
    this.groupName = groupName;
    this.groupNum = groupNum;
    this.groupStatus = groupStatus;
    this.layoutVillage = layoutVillage;
    this.txtGroupReport = txtGroupReport;
    this.txtMeetRoom = txtMeetRoom;
    this.villageGroupIcon = villageGroupIcon;
    this.villageHis = villageHis;
    this.villageLayout = villageLayout;
    this.villagePoint = villagePoint;
  }

  @NonNull
  public static MineCunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the item root take layout parameters from it. attachToRoot false
    // leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineCunItemBinding>inflateInternal(inflater, R.layout.mine_cun_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineCunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the card's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<MineCunItemBinding>inflateInternal(inflater, R.layout.mine_cun_item, null, false, component);
  }

  public static MineCunItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCunItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from mine_cun_item; the returned binding is cast to this type.
    return (MineCunItemBinding)bind(component, view, R.layout.mine_cun_item);
  }
}
