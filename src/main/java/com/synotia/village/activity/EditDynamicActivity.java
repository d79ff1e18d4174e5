/*
 * Composes and publishes a new feed post, either text only or with images chosen through the
 * Matisse picker. In image mode the starting paths come from the launching intent, and more are
 * added through onAddPicClick and onActivityResult. Pressing the top-bar publish button first
 * uploads every selected image. uploadResult collects the returned values in upImages and calls
 * publish once their count matches the selection. publishResult closes the screen on success after
 * posting the login object on EventBus.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.core.imageview.preview.PreviewBuilder;
import com.synotia.village.R;
import com.synotia.village.adapter.ImageSelectGridAdapter;
import com.synotia.village.databinding.ActivityEditCircleBinding;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditDynamicActivity extends BaseActivity<PublishViewModule, ActivityEditCircleBinding> implements
        ImageSelectGridAdapter.OnAddPicClickListener, View.OnClickListener {

    private static final String TAG = "EditDynamicActivity";
    /**
     * Request code that ties the picker launch in onAddPicClick to onActivityResult.
     */
    private static final int PICK_IMG = 0x001;
    /**
     * Local paths of all chosen images, in pick order. The shown code only ever adds to it.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    private boolean isTxtMode;
    private ImageSelectGridAdapter mAdapter;
    /**
     * Values returned by successful uploads. The list is rebuilt on each publish press and sent to
     * publish.
     */
    private List<String> upImages = new ArrayList<>();
    private LoginBean mLoginBean;
    /**
     * Always 1 here; passed as the third argument of every publish call.
     */
    private int mRangStatus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_circle);
        bindingView.setViewModel(viewModel);
        // initData reads isTxtMode and mAdapter, so it relies on initView having set both before
        // this call.
        initData();

    }

    @Override
    public void initView() {

        // Text mode hides the image grid, and initData then skips loading any picked images.
        isTxtMode = getIntent().getBooleanExtra("dynamic_txt", false);
        bindingView.recyclerView.setVisibility(isTxtMode ? View.GONE : View.VISIBLE);
        mAdapter = new ImageSelectGridAdapter(this, this);
        mLoginBean = SPUtils.getLoginBean();
        viewModel.uploadData.observe(this, this::uploadResult);
        viewModel.publishData.observe(this, this::publishResult);
        setTitle(getString(R.string.publish_circle));
        addRightTextBtn(getString(R.string.publish), R.id.topbar_right_about_button, this);
        // Three columns for the image grid.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(mAdapter);
    }

    private void publishResult(Response response) {
        // On success the login object is posted on EventBus before finishing. On failure the
        // screen stays open, so publish can be pressed again.
        if (response.isRequestSuc()) {
            ToastUtil.showToast(response.getMessage());
            EventBus.getDefault().post(mLoginBean);
            dismissLoading();
            finish();
        } else {
            dismissLoading();
            ToastUtil.showToast(getResources().getString(R.string.publish_fail));
        }
    }

    public void initData() {

        if (!isTxtMode) {
            // In image mode the launching intent must carry a Matisse result. Its paths become the
            // starting selection, and later picks add to it.
            //显示累加图片
            mSelectList.addAll(Matisse.obtainPathResult(getIntent()));
            mAdapter.setSelectList(mSelectList);
            mAdapter.setSelectMax(8);
            // Previews only the tapped image, so the index inside the preview is always 0.
            mAdapter.setOnItemClickListener((index, view) -> PreviewBuilder.from(this).setImg(new ImageViewInfo(mSelectList.get(index))).setCurrentIndex(0).setType(PreviewBuilder.IndicatorType.Number).start());
        }
    }


    public void uploadResult(UploadModel result) {

        if (result.isRequestSuc()) {
            // A value already collected is not added again. With 3 images selected, publish fires
            // when the third distinct value arrives.
            if (!upImages.contains(result.getData())) upImages.add(result.getData());
            if (upImages.size() == mSelectList.size())
                viewModel.publish(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mRangStatus, upImages);
        } else {
            // One failed upload stops the flow and leaves upImages partly filled. The next publish
            // press clears it.
            dismissLoading();
            ToastUtil.showToast(getResources().getString(R.string.upload_img_fail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. New picks are appended to the
        // existing selection, so two picker runs can together exceed one run's limit of 9.
        if (resultCode == RESULT_OK && requestCode == PICK_IMG) {
            mSelectList.addAll(Matisse.obtainPathResult(data));
            mAdapter.setSelectList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sticky, so a LoginBean posted before this subscriber registers is still delivered once it
     * does. It replaces the login read from SPUtils.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginBean(LoginBean bean) {
        this.mLoginBean = bean;
    }

    @Override
    public void onAddPicClick() {
        // Opens the picker for JPEG, PNG and AVI with counted selection of up to 9 items and
        // camera capture. Captured files are shared through the given file provider authority, and
        // the result returns with PICK_IMG.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.AVI))
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.synotia.villagea.fileprovider"))
                .forResult(PICK_IMG);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topbar_right_about_button) {
            // Empty text blocks publishing in both modes.
            if (TextUtils.isEmpty(bindingView.editCircleText.getText())) {
                ToastUtil.showToast("输入内容不能为空");
            } else {
                if (!mSelectList.isEmpty()) {
                    // Cleared so values from an earlier, partly failed attempt don't count toward
                    // this one.
                    upImages.clear();
                    showLoading(getResources().getString(R.string.pushlis_ing));
                    viewModel.uploadImage(EditDynamicActivity.this, mSelectList);
                } else {
                    showLoading(getResources().getString(R.string.pushlis_ing));
                    // upImages is still empty here: the selection only grows, so an empty
                    // selection means no upload ever ran.
                    viewModel.publish(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mRangStatus, upImages);
                }
            }
        }
    }
}
