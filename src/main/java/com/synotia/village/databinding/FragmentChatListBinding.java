/*
 * Exposes the single ViewPager of the fragment_chat_list layout as a final field. It also provides
 * the static inflate and bind entry points for that layout. Each overload without a component
 * argument supplies DataBindingUtil's default component and delegates to its deprecated twin. The
 * deprecated twin calls inflateInternal or bind with R.layout.fragment_chat_list and casts the
 * result back to this type.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.synotia.village.R;

public abstract class FragmentChatListBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager vpChat;

    /**
     * The pager reference is set once and never replaced, so vpChat stays valid for the whole life
     * of the binding.
     */
    protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager vpChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpChat = vpChat;
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. With false the view stays detached and
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}}
     */
    @Deprecated
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentChatListBinding)inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater)}}
     */
    @Deprecated
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the root view detached.
        return (FragmentChatListBinding)inflateInternal(inflater, R.layout.fragment_chat_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentChatListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #bind(View)}}
     */
    @Deprecated
    @NonNull
    public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_chat_list.
        return (FragmentChatListBinding)bind(bindingComponent, view, R.layout.fragment_chat_list);
    }
}
