/*
 * Holds typed references to the village creation screen of activity_create_village, including the
 * name and slogan inputs, four classification radio options, the friend and share labels, and the
 * create button. It also holds a CreateViewModel slot. Static factories inflate the layout or wrap
 * an existing view through ViewDataBinding helpers, which create a concrete subclass that fills
 * these final fields. Subclasses decide how a view model is applied, since setViewModel is
 * abstract, while getViewModel only reads the stored field. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.synotia.village.R;
import com.synotia.village.viewmodel.CreateViewModel;
import com.synotia.village.widget.ClearEditText;

public abstract class ActivityCreateVillageBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton btnCreate;

  @NonNull
  public final RadioButton byAll;

  @NonNull
  public final RadioButton byRelative;

  @NonNull
  public final RadioButton bySurname;

  @NonNull
  public final EditText createSlogan;

  /**
   * ClearEditText is the app's own widget class from com.synotia.village.widget, so its type here
   * differs from the plain EditText used for createSlogan.
   */
  @NonNull
  public final ClearEditText editVillageName;

  @NonNull
  public final QMUIAlphaTextView friendsNum;

  @NonNull
  public final LinearLayout layoutClassify;

  @NonNull
  public final RelativeLayout layoutCreate;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RadioButton nearbyBuild;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView titleCreate;

  @NonNull
  public final TextView titleShare;

  @NonNull
  public final QMUIAlphaRelativeLayout tvAddFriends;

  @NonNull
  public final QMUIAlphaTextView tvTip;

  @Bindable
  protected CreateViewModel mViewModel;

  /**
   * Subclasses pass all sixteen views here after locating them. The view model is not a
   * constructor argument and starts as null. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityCreateVillageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton btnCreate, RadioButton byAll, RadioButton byRelative, RadioButton bySurname,
      EditText createSlogan, ClearEditText editVillageName, QMUIAlphaTextView friendsNum,
      LinearLayout layoutClassify, RelativeLayout layoutCreate, LinearLayout layoutInput,
      RadioButton nearbyBuild, TextView shareCount, TextView titleCreate, TextView titleShare,
      QMUIAlphaRelativeLayout tvAddFriends, QMUIAlphaTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.byAll = byAll;
    this.byRelative = byRelative;
    this.bySurname = bySurname;
    this.createSlogan = createSlogan;
    this.editVillageName = editVillageName;
    this.friendsNum = friendsNum;
    this.layoutClassify = layoutClassify;
    this.layoutCreate = layoutCreate;
    this.layoutInput = layoutInput;
    this.nearbyBuild = nearbyBuild;
    this.shareCount = shareCount;
    this.titleCreate = titleCreate;
    this.titleShare = titleShare;
    this.tvAddFriends = tvAddFriends;
    this.tvTip = tvTip;
  }

  /**
   * Abstract, so storing the model and scheduling any refresh are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable CreateViewModel viewModel);

  @Nullable
  public CreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated tree joins root. Otherwise root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with the
   * DataBindingComponent in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateVillageBinding>inflateInternal(inflater, R.layout.activity_create_village, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateVillageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} with the DataBindingComponent
   * in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateVillageBinding>inflateInternal(inflater, R.layout.activity_create_village, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_create_village, which avoids a second inflation.
   */
  public static ActivityCreateVillageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} with the DataBindingComponent in the
   * associated module's DataBinderMapper implementation.
   */
  @Deprecated
  public static ActivityCreateVillageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result of the shared helper to this layout's type.
    return (ActivityCreateVillageBinding)bind(component, view, R.layout.activity_create_village);
  }
}
