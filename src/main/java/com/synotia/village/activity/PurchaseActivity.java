/*
 * Purchases menu: a translucent status bar, a title, a back button and a bill button, then three
 * single-item sections built in initItemView. Only the charge item opens another screen; the
 * order, bill and top-bar handlers are empty.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityPurchaseBinding;
import com.synotia.village.viewmodel.NoViewModel;

/**
 * 购买
 *
 */
public class PurchaseActivity extends BaseActivity<NoViewModel, ActivityPurchaseBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
    }

    @Override
    public void initView() {
        // Makes the status bar translucent before the top bar is filled in.
        QMUIStatusBarHelper.translucent(this);
        setTitle(getResources().getString(R.string.all_purchase));
        addLeftBackBtn();
        // The bill button is added with an empty click handler, so it does nothing yet.
        addRightTextBtn(getResources().getString(R.string.bill), R.id.topbar_right_text_button, v -> {
            //账单

        });
        initItemView();

    }

    /**
     * 充值，我的订单，我的账单
     */
    public void initItemView() {

        // Each item has an icon, a label, no detail text and a chevron.
        QMUICommonListItemView charge = bindingView.groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.icon_charge), "充值", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView myOrder = bindingView.groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.icon_order), "我的订单", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView myBill = bindingView.groupListView.createItemView(
                ContextCompat.getDrawable(this, R.mipmap.cunbei), "我的村呗账单", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);


        // Each item gets its own section, which places it in a separate group.
        QMUIGroupListView.newSection(this)
                .addItemView(charge, v -> startActivity(new Intent(this, ChargeActivity.class)))
                .addTo(bindingView.groupListView);
        // The order and bill items are clickable but their handlers are empty.
        QMUIGroupListView.newSection(this)
                .addItemView(myOrder, v -> {
                })
                .addTo(bindingView.groupListView);

        QMUIGroupListView.newSection(this)
                .addItemView(myBill, v -> {
                })
                .addTo(bindingView.groupListView);


    }
}
