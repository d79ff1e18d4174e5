/*
 * Declares the text field and recycler view of the edit-circle layout, along with the
 * PublishViewModule they are bound against and the static ways to get an instance. The constructor
 * fills the view fields once, and the final modifier keeps them from being reassigned. Storing the
 * view model is left to the subclass's setViewModel. Every factory ends in the library's
 * inflateInternal or bind with R.layout.activity_edit_circle, using the default binding component
 * when none is given.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotia.village.R;
import com.synotia.village.viewmodel.PublishViewModule;

public abstract class ActivityEditCircleBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCircleText;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PublishViewModule mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The two views arrive
   * already cast from its mapped bindings array.
   */
  protected ActivityEditCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCircleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCircleText = editCircleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PublishViewModule viewModel);

  @Nullable
  public PublishViewModule getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityEditCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses it as the
    // parent.
    return ViewDataBinding.<ActivityEditCircleBinding>inflateInternal(inflater, R.layout.activity_edit_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityEditCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityEditCircleBinding>inflateInternal(inflater, R.layout.activity_edit_circle, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_edit_circle.
   */
  public static ActivityEditCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityEditCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for activity_edit_circle; the result is cast to this type.
    return (ActivityEditCircleBinding)bind(component, view, R.layout.activity_edit_circle);
  }
}
