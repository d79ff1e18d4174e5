/*
 * Collects a complaint about the item given by the "group_id" extra: a required reason from a
 * bottom sheet, an optional description and optional pictures. submit either sends the complaint
 * directly or first uploads each picked image. uploadResult gathers the upload results in upImages
 * and sends the complaint once every selected image has one. complainRes closes the screen on
 * success. mSelectList holds local paths and upImages holds the server results of the current
 * attempt.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.zh.core.imageview.preview.PreviewBuilder;
import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.adapter.ImageSelectGridAdapter;
import com.synotia.village.databinding.ActivityComplainBinding;
import com.synotia.village.model.Response;
import com.synotia.village.model.UploadModel;
import com.synotia.village.model.bean.ImageViewInfo;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.PublishViewModule;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseActivity<PublishViewModule, ActivityComplainBinding> implements ImageSelectGridAdapter.OnAddPicClickListener {

    private static final int PICK_IMG = 1;

    private ImageSelectGridAdapter mAdapter;
    /**
     * Local paths from the picker; grows with every pick and drives both the grid and the upload
     * count.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    private LoginBean mLoginBean;
    private String complainContent;
    private String mComplainId;
    private int mComplainType;
    /**
     * Upload results for the current submit only; cleared at the start of each submit.
     */
    private List<String> upImages = new ArrayList<>();
    /**
     * Remaining-character counter base: 150 typed characters show "50".
     */
    private int maxCount = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        initData();
    }

    @Override
    public void initView() {
        viewModel.uploadData.observe(this,this::uploadResult);
        viewModel.publishData.observe(this,this::complainRes);
        mLoginBean = SPUtils.getLoginBean();
        mComplainId = getIntent().getStringExtra("group_id");
        // Falls back to type 3 when the caller sends no complain_type.
        mComplainType = getIntent().getIntExtra("complain_type",3);
        setTitle("投诉");

        addRightTextBtn("提交",R.id.topbar_right_about_button,v -> {
            KeyboardUtils.hideSoftInput(ComplainActivity.this,v);
            submit();
        });

        mAdapter = new ImageSelectGridAdapter(this,this);
        // The grid is capped at 2 by the adapter, separate from the picker's own limit below.
        mAdapter.setSelectMax(2);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3,RecyclerView.VERTICAL,false);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(mAdapter);

        bindingView.layoutReason.setOnClickListener(v -> {

            new QMUIBottomSheet.BottomListSheetBuilder(ComplainActivity.this)
                    .setTitle("选择投诉原因")
                    .addItem("发布色情/违法等不良行为")
                    .addItem("存在欺诈骗钱行为")
                    .addItem("存在聚众赌博行为")
                    .addItem("存在广告骚扰行为")
                    .addItem("存在其他违规行为")
                    .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {

                        // The tag here is the item's text, so the stored reason is the same string
                        // shown in the sheet.
                        complainContent = tag;
                        bindingView.reason.setText(tag);
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        });

        mAdapter.setOnItemClickListener((pos,v) -> {

            PreviewBuilder.from(ComplainActivity.this)
                    .setImg(new ImageViewInfo(mSelectList.get(pos)))//当前显示图片
                    .setCurrentIndex(0)
                    .setType(PreviewBuilder.IndicatorType.Number)
                    .start();

        });

        bindingView.applyDec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Once past the limit the counter is left at its last value and a toast is shown
                // instead.
                if(maxCount - editable.length()<0){

                    ToastUtil.showToast("最多只能输入300个字符");
                    return;
                }
                bindingView.editCount.setText(String.valueOf(maxCount - editable.length()));
            }
        });

    }

    private void complainRes(Response response){
        dismissLoading();
        if(response != null && response.isRequestSuc()){
            ToastUtil.showToast("投诉成功");
            finish();
        }else {
            ToastUtil.showToast("投诉失败，请重试");
        }
    }

    public void submit(){

        // Only the reason is required; the description may be empty.
        if(TextUtils.isEmpty(complainContent)){
            ToastUtil.showToast("请选择投诉原因");
            return;
        }

        showLoading("正在请求...");
        // Clearing here keeps uploads from an earlier failed attempt out of the count below.
        upImages.clear();
        if(mSelectList.isEmpty()){
            // With no pictures the complaint goes out at once, with the empty selection as its
            // image list.
            viewModel.complain(mLoginBean.getAssessToken(),mLoginBean.getUserId(),mComplainId,mComplainType,
                    bindingView.reason.getText().toString(),
                    bindingView.applyDec.getText().toString(),mSelectList);
            return;
        }else {
            // Each image's result arrives separately through uploadData into uploadResult.
            viewModel.uploadImage(this,mSelectList);
        }
    }

    public void uploadResult(UploadModel model){

        if(model.isRequestSuc()){

            // A repeated result is kept once, so the count only matches the selection when every
            // result is distinct.
            if(!upImages.contains(model.getData())){
                upImages.add(model.getData());
            }

            // With 3 selected images, the complaint is sent when the third distinct result
            // arrives.
            if(upImages.size() == mSelectList.size()){
                viewModel.complain(mLoginBean.getAssessToken(),mLoginBean.getUserId(),mComplainId,mComplainType,
                        bindingView.reason.getText().toString(),
                        bindingView.applyDec.getText().toString(),upImages);
            }

        }else {
            // One failed upload stops the flow. No complaint is sent; the next submit starts
            // upImages afresh.
            dismissLoading();
            ToastUtil.showToast(getResources().getString(R.string.upload_img_fail));
        }

    }

    public void initData(){
    }

    @Override
    public void onAddPicClick() {

        // Opens the Matisse picker; its paths come back in onActivityResult under PICK_IMG.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.AVI))//照片视频全部显示
                .countable(true)//有序选择图片
                .maxSelectable(9)//最大选择数量为9
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像选择和预览活动所需的方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new GlideEngine())//图片加载引擎
                .capture(true)//启动相机
                .captureStrategy(new CaptureStrategy(true,"com.synotia.villagea.fileprovider"))
                .forResult(PICK_IMG);//请求码

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == PICK_IMG){
            // New picks are appended, so repeated picking adds to the earlier selection.
            mSelectList.addAll(Matisse.obtainPathResult(data));
            mAdapter.setSelectList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
