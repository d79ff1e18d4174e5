/*
 * Exposes the single ChatLayout view of the chat_fragment layout and creates or attaches bindings
 * for that layout. The inflate overloads inflate R.layout.chat_fragment through inflateInternal,
 * and bind wraps a view that was already inflated from it. The short overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Views of the chat_fragment layout.
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ChatLayout chatLayout;

    /**
     * The concrete binding calls this once it has found the ChatLayout in the inflated tree.
     * _localFieldCount is the number of observable fields that the subclass tracks.
     */
    protected ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChatLayout chatLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent through, so when attachToRoot is true the root view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned root view to a container itself.
        return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, null, false, component);
    }
    public static ChatFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks data binding for the binding of the chat_fragment layout id around an existing
        // view. The view should come from that layout so the cast matches.
        return (ChatFragmentBinding)bind(component, view, R.layout.chat_fragment);
    }
}
