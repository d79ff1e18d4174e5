/*
 * Holds the id-bearing views of the fragment_contact layout (a pull-to-refresh container, a search
 * field, a new-friend row and its image, a sticky section list and one more view) plus a ContactVm
 * view model slot. The constructor stores each view once. setViewModel is left abstract for the
 * implementation, while getViewModel returns the protected field. The static inflate and bind
 * methods fill in DataBindingUtil's default component when none is given and hand off to
 * inflateInternal or bind with R.layout.fragment_contact, casting the result to this type.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.synotia.village.R;
import com.synotia.village.widget.ClearEditText;

public abstract class FragmentContactBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaRelativeLayout layoutNewFriend;
    @NonNull
    public final ImageView newFriend;
    @NonNull
    public final QMUIPullRefreshLayout pullToRefresh;
    @NonNull
    public final QMUIStickySectionLayout sectionLayout;
    @NonNull
    public final QMUIAlphaImageButton v;
    @NonNull
    public final ClearEditText villageSearch;
    @Bindable
    protected com.synotia.village.viewmodel.ContactVm mViewModel;

    /**
     * The view arguments arrive in alphabetical order of field name, not in the slot order the
     * implementation maps them from. Callers must therefore match them strictly by position.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaRelativeLayout layoutNewFriend, ImageView newFriend, QMUIPullRefreshLayout pullToRefresh, QMUIStickySectionLayout sectionLayout, QMUIAlphaImageButton v, ClearEditText villageSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNewFriend = layoutNewFriend;
        this.newFriend = newFriend;
        this.pullToRefresh = pullToRefresh;
        this.sectionLayout = sectionLayout;
        this.v = v;
        this.villageSearch = villageSearch;
    }

    /**
     * The implementation's setVariable routes BR.viewModel here.
     */
    public abstract void setViewModel(@Nullable com.synotia.village.viewmodel.ContactVm viewModel);

    @Nullable
    public com.synotia.village.viewmodel.ContactVm getViewModel() {
        // Returns the model that was last set, or null if setViewModel has never been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root. With false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}}
     */
    @Deprecated
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentContactBinding)inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater)}}
     */
    @Deprecated
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached.
        return (FragmentContactBinding)inflateInternal(inflater, R.layout.fragment_contact, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentContactBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #bind(View)}}
     */
    @Deprecated
    @NonNull
    public static FragmentContactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_contact.
        return (FragmentContactBinding)bind(bindingComponent, view, R.layout.fragment_contact);
    }
}
