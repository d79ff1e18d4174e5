/*
 * Gives typed access to the include_item_recycler_time layout: a publish-time text and three
 * tappable texts named commend, delete and good. A subclass passes the views it found to the
 * constructor, which stores them in public final fields for callers to fill and wire. The inflate
 * and bind overloads resolve the layout the same way the other bindings here do.
 * ItemRecycleDynamicBinding embeds this binding as its include field.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.synotia.village.R;

public abstract class IncludeItemRecyclerTimeBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and never changes. Non-null holds only if the
   * matching id exists in the layout.
   */
  @NonNull
  public final QMUIAlphaTextView txtCommend;

  @NonNull
  public final QMUIAlphaTextView txtDelete;

  @NonNull
  public final QMUIAlphaTextView txtGood;

  /**
   * Unlike the three fields above, this one is a plain TextView, not the alpha-feedback text view.
   */
  @NonNull
  public final TextView txtPublishTime;

  /**
   * Views come in alphabetical order of field name, not layout order. A subclass must pass them in
   * that order, or they land in the wrong fields.
   */
  protected IncludeItemRecyclerTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaTextView txtCommend, QMUIAlphaTextView txtDelete,
      QMUIAlphaTextView txtGood, TextView txtPublishTime) {
    // The base constructor must run before the fields are set, since it takes the root and sizes
    // the observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCommend = txtCommend;
    this.txtDelete = txtDelete;
    this.txtGood = txtGood;
    this.txtPublishTime = txtPublishTime;
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the caller must add the detached root to a hierarchy
    // itself.
    return ViewDataBinding.<IncludeItemRecyclerTimeBinding>inflateInternal(inflater, R.layout.include_item_recycler_time, null, false, component);
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the parent during inflation.
    return ViewDataBinding.<IncludeItemRecyclerTimeBinding>inflateInternal(inflater, R.layout.include_item_recycler_time, root, attachToRoot, component);
  }

  public static IncludeItemRecyclerTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemRecyclerTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from include_item_recycler_time; any other layout id yields a
    // different binding class.
    return (IncludeItemRecyclerTimeBinding)bind(component, view, R.layout.include_item_recycler_time);
  }
}
