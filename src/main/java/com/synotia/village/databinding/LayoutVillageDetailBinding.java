/*
 * Declares typed view fields, a bindable view-model slot and static factories for the village
 * detail layout. The subclass fills every final field through the protected constructor, using the
 * array it builds from one walk of the view tree. Each inflate overload ends in inflateInternal
 * with R.layout.layout_village_detail. Those without a component argument use DataBindingUtil's
 * default component, and the two-argument forms inflate with no parent and attachToRoot false.
 * bind wraps a view that is already inflated. setViewModel is abstract, so storing the model and
 * any refresh it triggers belong to the subclass.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.synotia.village.R;
import com.synotia.village.viewmodel.VillageDetailViewModel;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class LayoutVillageDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaTextView adMana;

  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final QMUIAlphaTextView complain;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final QMUIAlphaTextView history;

  @NonNull
  public final TextView know;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutFind;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutHead;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutQr;

  @NonNull
  public final QMUIRoundLinearLayout layoutSearch;

  @NonNull
  public final QMUIAlphaTextView logout;

  @NonNull
  public final QMUIAlphaTextView publishAd;

  @NonNull
  public final TextView qgToutiao;

  @NonNull
  public final QMUIAlphaTextView storeMana;

  @NonNull
  public final QMUIAlphaTextView villageBelongMana;

  @NonNull
  public final QMUIAlphaTextView villageMeet;

  @NonNull
  public final TextView villageSearch;

  /**
   * Holds the layout's viewModel variable. The subclass's setVariable matches it by BR.viewModel.
   * It is null until a model is set.
   */
  @Bindable
  protected VillageDetailViewModel mViewModel;

  /**
   * Each field is assigned from the parameter of the same name. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its storage for observable-field listeners from it.
   */
  protected LayoutVillageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaTextView adMana, MZBannerView banner, QMUIAlphaTextView complain,
      TextView headerName, QMUIAlphaTextView history, TextView know,
      QMUIAlphaRelativeLayout layoutFind, QMUIAlphaRelativeLayout layoutHead,
      QMUIAlphaRelativeLayout layoutQr, QMUIRoundLinearLayout layoutSearch,
      QMUIAlphaTextView logout, QMUIAlphaTextView publishAd, TextView qgToutiao,
      QMUIAlphaTextView storeMana, QMUIAlphaTextView villageBelongMana,
      QMUIAlphaTextView villageMeet, TextView villageSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMana = adMana;
    this.banner = banner;
    this.complain = complain;
    this.headerName = headerName;
    this.history = history;
    this.know = know;
    this.layoutFind = layoutFind;
    this.layoutHead = layoutHead;
    this.layoutQr = layoutQr;
    this.layoutSearch = layoutSearch;
    this.logout = logout;
    this.publishAd = publishAd;
    this.qgToutiao = qgToutiao;
    this.storeMana = storeMana;
    this.villageBelongMana = villageBelongMana;
    this.villageMeet = villageMeet;
    this.villageSearch = villageSearch;
  }

  public abstract void setViewModel(@Nullable VillageDetailViewModel viewModel);

  @Nullable
  public VillageDetailViewModel getViewModel() {
    // Returns null until setViewModel or setVariable has stored a model.
    return mViewModel;
  }

  @NonNull
  public static LayoutVillageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one DataBindingUtil holds globally, which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVillageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it. With true, it is added, and the binding is returned either way.
    return ViewDataBinding.<LayoutVillageDetailBinding>inflateInternal(inflater, R.layout.layout_village_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVillageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVillageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<LayoutVillageDetailBinding>inflateInternal(inflater, R.layout.layout_village_detail, null, false, component);
  }

  public static LayoutVillageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVillageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_village_detail. The lookup goes
    // through DataBindingUtil using that layout id.
    return (LayoutVillageDetailBinding)bind(component, view, R.layout.layout_village_detail);
  }
}
