/*
 * Exposes the seven views of the activity_qr_code layout that carry ids as public final fields,
 * and offers static factories that either inflate the layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_qr_code, and every bind overload ends in ViewDataBinding.bind, with the result
 * cast to this type. A subclass constructor fills the fields once, and they never change after
 * that.
 */
package com.synotia.village.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;

/**
 * Views of the activity_qr_code layout.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final QMUIRoundButton saveLocal;
    @NonNull
    public final QMUIRoundButton shareCode;
    @NonNull
    public final TextView txQrcpde;
    @NonNull
    public final TextView userName;

    /**
     * Only a subclass calls this, passing the views it found in the inflated tree;
     * _localFieldCount is the number of observable slots the subclass registers and goes straight
     * to the base class.
     */
    protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , CardView cardView
        , ImageView ivQrCode
        , QMUIRoundButton saveLocal
        , QMUIRoundButton shareCode
        , TextView txQrcpde
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cardView = cardView;
        this.ivQrCode = ivQrCode;
        this.saveLocal = saveLocal;
        this.shareCode = shareCode;
        this.txQrcpde = txQrcpde;
        this.userName = userName;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil, so callers need
        // not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add binding.getRoot() to
        // a view hierarchy itself.
        return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
    }
    public static ActivityQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated activity_qr_code layout; the binding
        // found for it is cast to this type.
        return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
    }
}
