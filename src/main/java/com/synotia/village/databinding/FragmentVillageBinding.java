/*
 * Exposes the views of the fragment_village layout, which are two QMUI image buttons, a
 * QMUITabSegment and a ViewPager. The code also creates or attaches bindings for that layout. The
 * inflate overloads inflate R.layout.fragment_village through inflateInternal, and bind wraps a
 * view that already exists. The short overloads supply DataBindingUtil's default component to the
 * deprecated ones, which do the work.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.synotia.village.R;

/**
 * Views of the fragment_village layout.
 */
public abstract class FragmentVillageBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton addIcon;
    @NonNull
    public final QMUIAlphaImageButton searchView;
    @NonNull
    public final QMUITabSegment tabLayout;
    @NonNull
    public final ViewPager vpContent;

    /**
     * The subclass passes the four views that mapBindings found by id. _localFieldCount tells the
     * base class how many observable fields the subclass tracks.
     */
    protected FragmentVillageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAlphaImageButton addIcon
        , QMUIAlphaImageButton searchView
        , QMUITabSegment tabLayout
        , ViewPager vpContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @NonNull
    public static FragmentVillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, leaving the parent and attach choice
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_village into the parent, adding it only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentVillageBinding>inflateInternal(inflater, R.layout.fragment_village, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVillageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root must be added to a container by the
        // caller.
        return ViewDataBinding.<FragmentVillageBinding>inflateInternal(inflater, R.layout.fragment_village, null, false, component);
    }
    public static FragmentVillageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVillageBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the fragment_village binding for a view already inflated from that layout.
        return (FragmentVillageBinding)bind(component, view, R.layout.fragment_village);
    }
}
