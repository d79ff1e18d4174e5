/*
 * Declares the views of the dynamic-detail layout, plus the static ways to inflate it or wrap an
 * existing view. One of the fields is a nested binding for an included time row rather than a
 * view. The constructor stores each reference once and registers that nested binding as contained,
 * so this binding can pass rebinds and lifecycle on to it. This class has no view model and no
 * setter for one. Every factory ends in inflateInternal or bind with
 * R.layout.activity_dynamic_detail, using the default component when none is given.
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

import com.synotia.village.R;
import com.synotia.village.widget.EmojiPanelView;
import com.synotia.village.widget.NineGridView;
import com.synotia.village.widget.VerticalCommentWidget;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmojiPanelView emojiPanelView;

  /**
   * The child binding of the included row, reached through this field rather than through a view
   * reference.
   */
  @NonNull
  public final IncludeItemRecyclerTimeBinding include;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final VerticalCommentWidget verticalCommentWidget;

  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiPanelView emojiPanelView, IncludeItemRecyclerTimeBinding include,
      NineGridView nineGridView, TextView textContent, VerticalCommentWidget verticalCommentWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiPanelView = emojiPanelView;
    this.include = include;
    // Registers the child as contained in this binding. It must follow the assignment above
    // because it reads this.include.
    setContainedBinding(this.include);
    this.nineGridView = nineGridView;
    this.textContent = textContent;
    this.verticalCommentWidget = verticalCommentWidget;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses it as the
    // parent.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_dynamic_detail.
   */
  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as an Object.
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
