/*
 * Exposes the seven id-bearing views of the fragment_mine layout as final fields: a user-info row,
 * a grouped list, a header layout, a QR image, a round avatar, and the user's name and phone text
 * views. The layout declares no variable, so there is no view model accessor. The static inflate
 * and bind methods are the entry points. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.fragment_mine and cast the result to this type.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutUserInfo;
    @NonNull
    public final QMUIGroupListView listGroupList;
    @NonNull
    public final RelativeLayout mineHeadLayout;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final QMUIRadiusImageView userIcon;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userPhone;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutUserInfo, QMUIGroupListView listGroupList, RelativeLayout mineHeadLayout, ImageView qrCode, QMUIRadiusImageView userIcon, TextView userName, TextView userPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUserInfo = layoutUserInfo;
        this.listGroupList = listGroupList;
        this.mineHeadLayout = mineHeadLayout;
        this.qrCode = qrCode;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. With false the view stays detached and
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // R.layout.fragment_mine fixes which layout is inflated. The cast assumes the binding
        // built for that layout is a FragmentMineBinding.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #inflate(LayoutInflater)}}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the root detached, without layout
        // parameters from a parent.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.  Use {@link #bind(View)}}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_mine.
        return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
    }
}
