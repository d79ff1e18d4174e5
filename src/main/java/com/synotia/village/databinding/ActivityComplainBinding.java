/*
 * Gives typed access to the complaint layout's text input, its counter text, a reason row and its
 * label, and a RecyclerView, all taken from activity_complain. Static factories either inflate the
 * layout or wrap an existing view. Both paths go through ViewDataBinding helpers that create the
 * concrete subclass, which then fills these final fields through the protected constructor.
 * Callers without a component get DataBindingUtil.getDefaultComponent().
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.synotia.village.R;

public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final EditText applyDec;

  @NonNull
  public final TextView editCount;

  /**
   * A relative layout type from the QMUI library, used as the container of the reason row.
   */
  @NonNull
  public final QMUIRelativeLayout layoutReason;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses call this after locating each view. The base constructor receives _localFieldCount,
   * the number of observable fields the binding tracks.
   */
  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText applyDec, TextView editCount, QMUIRelativeLayout layoutReason, TextView reason,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyDec = applyDec;
    this.editCount = editCount;
    this.layoutReason = layoutReason;
    this.reason = reason;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. Otherwise root only supplies layout
    // parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with the
   * DataBindingComponent in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} with the DataBindingComponent
   * in the associated module's DataBinderMapper implementation.
   */
  @Deprecated
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_complain instead of inflating a new one.
   */
  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} with the DataBindingComponent in the
   * associated module's DataBinderMapper implementation.
   */
  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns ViewDataBinding, so the result is cast to this layout's type.
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
