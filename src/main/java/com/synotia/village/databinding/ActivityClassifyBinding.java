/*
 * Exposes typed references to the radio options and description text of the activity_classify
 * layout, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in a ViewDataBinding helper, which builds the concrete
 * subclass and passes the located views to the protected constructor. Callers then read the public
 * final fields instead of looking views up by id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton byAll;

  @NonNull
  public final RadioButton byRelative;

  @NonNull
  public final RadioButton bySurname;

  @NonNull
  public final RadioButton nearbyBuild;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView regularDec;

  /**
   * Only subclasses call this, with views already found in the inflated tree. _localFieldCount is
   * the number of observable fields the binding watches, and it goes straight to ViewDataBinding.
   */
  protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton byAll, RadioButton byRelative, RadioButton bySurname, RadioButton nearbyBuild,
      RadioGroup radioGroup, TextView regularDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byAll = byAll;
    this.byRelative = byRelative;
    this.bySurname = bySurname;
    this.nearbyBuild = nearbyBuild;
    this.radioGroup = radioGroup;
    this.regularDec = regularDec;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with the
   * DataBindingComponent in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} with the DataBindingComponent
   * in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }

  /**
   * Wraps an existing view that holds the activity_classify hierarchy, without inflating it again.
   */
  public static ActivityClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} with the DataBindingComponent in the
   * associated module's DataBinderMapper implementation.
   */
  @Deprecated
  public static ActivityClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (ActivityClassifyBinding)bind(component, view, R.layout.activity_classify);
  }
}
