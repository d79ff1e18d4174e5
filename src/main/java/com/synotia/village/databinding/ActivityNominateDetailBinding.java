/*
 * Gives typed access to eight views of the activity_nominate_detail layout: a confirm button, a
 * round avatar and six text views for the name, description, introduction, title notice and
 * current support figures. Instances come from inflating the layout with an inflate method or from
 * wrapping an existing root with bind. Each short form fills in the default binding component and
 * passes on to its deprecated form, which hands the layout id to ViewDataBinding.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.synotia.village.R;

public abstract class ActivityNominateDetailBinding extends ViewDataBinding {

  @NonNull
  public final QMUIAlphaButton confirm;

  @NonNull
  public final TextView currentSupport;

  @NonNull
  public final TextView currentSupportRate;

  @NonNull
  public final TextView titleNotice;

  @NonNull
  public final TextView txtIntroduce;

  @NonNull
  public final TextView userDec;

  @NonNull
  public final QMUIRadiusImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow alphabetical field order, so a subclass must supply views in this order
   * whatever their place in the layout; each is stored once in a final field.
   */
  protected ActivityNominateDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton confirm, TextView currentSupport,
      TextView currentSupportRate, TextView titleNotice, TextView txtIntroduce, TextView userDec,
      QMUIRadiusImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.currentSupport = currentSupport;
    this.currentSupportRate = currentSupportRate;
    this.titleNotice = titleNotice;
    this.txtIntroduce = txtIntroduce;
    this.userDec = userDec;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ActivityNominateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNominateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing activity_nominate_detail ties the inflated tree to this binding type.
    return ViewDataBinding.<ActivityNominateDetailBinding>inflateInternal(inflater, R.layout.activity_nominate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNominateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNominateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<ActivityNominateDetailBinding>inflateInternal(inflater, R.layout.activity_nominate_detail, null, false, component);
  }

  public static ActivityNominateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNominateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_nominate_detail layout; otherwise the cast
    // to this class cannot hold.
    return (ActivityNominateDetailBinding)bind(component, view, R.layout.activity_nominate_detail);
  }
}
