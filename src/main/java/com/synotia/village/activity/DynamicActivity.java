/*
 * Shows a paged feed of posts with likes, comments, deletes, new-post entry and a changeable cover
 * image, all driven through a view model whose LiveData results are routed to handler methods
 * registered in initView. Pull-to-refresh, the EventBus event and load-more all call
 * loadDynamicList, and loadDynamicResult replaces or appends the list depending on mCurrentIndex.
 * Row clicks store the tapped post in mDynamicBean, which the comment send button and the
 * like/comment result handler later read, so a post must be tapped before the panel is used.
 * Changing the cover runs pick, then crop, then upload, then user update, then a local save and
 * reload of the image.
 */
package com.synotia.village.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIColorHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zh.core.logs.UILog;
import com.zh.core.theartofdev.edmodo.cropper.CropImage;
import com.zh.core.theartofdev.edmodo.cropper.CropImageView;
import com.synotia.village.R;
import com.synotia.village.adapter.DynamicAdapter;
import com.synotia.village.databinding.ActivityCirleFriendBinding;
import com.synotia.village.model.CommentModel;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.SelfModel;
import com.synotia.village.model.UploadModel;
import com.synotia.village.model.bean.CommentBean;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.DensityUtils;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.DynamicViewModule;
import com.synotia.village.widget.MaterialLoadMoreView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicActivity extends BaseActivity<DynamicViewModule, ActivityCirleFriendBinding>
        implements DynamicAdapter.OnDynamicListener {
    /**
     * Request code for picking images for a new post; results are forwarded to EditDynamicActivity
     * in onActivityResult.
     */
    private static final int PICK_IMG = 1;
    /**
     * Request code for picking the cover image; the same value is passed to uploadImage so the
     * upload is tagged as a cover.
     */
    private static final int IMAGE_DYNAMIC_COVER = 4;
    private static final String TAG = DynamicActivity.class.getSimpleName();
    private DynamicAdapter mDynamicAdapter;
    /**
     * Set once the load-more footer is attached, so enableLoadMore never adds a second footer.
     */
    private boolean mEnableLoadMore;
    private LoginBean mLoginBean;
    /**
     * The post last tapped for like, comment or reply; the send button and operationDynamicResult
     * act on it.
     */
    private DynamicBean mDynamicBean;
    private RxPermissions mRxPermissions;
    /**
     * 1-based page number: reset to 1 on refresh and incremented by load-more, and
     * loadDynamicResult compares it with 1 to choose replace or append.
     */
    private int mCurrentIndex = 1;
    /**
     * Id of the user being replied to; when empty, the comment is addressed to the current user's
     * own id.
     */
    private String mCommentAtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cirle_friend);
    }

    @Override
    public void initView() {
        // Observers are registered before any request is made, so the first refresh started in
        // initRecyclerView has a receiver.
        viewModel.getDynamicData().observe(this,this::loadDynamicResult);
        viewModel.getLiveData().observe(this,this::operationDynamicResult);
        viewModel.data.observe(this,this::uploadResult);
        viewModel.updateBeanData.observe(this,this::updateResult);
        // The cached login supplies the token, user id, nickname and images used by every request
        // and header view below.
        mLoginBean = SPUtils.getLoginBean();
        mRxPermissions = new RxPermissions(this);
        setToolBarVisible(false);

        mDynamicAdapter = new DynamicAdapter(this, null);
        bindingView.nickName.setText(mLoginBean.getUser().getNickname());
        bindingView.userIcon.setOnClickListener(v -> startActivity(new Intent(this,
                MineDynamicActivity.class).putExtra("user_id",mLoginBean.getUserId())));

        Glide.with(this)
                .load(mLoginBean.getUser().getDynamicsImageUrl())
                .error(R.mipmap.bg_community)
                .into(bindingView.imageView);

        Glide.with(this)
                .load(mLoginBean.getUser().getHeadimgurl())
                .error(R.drawable.vector_default_icon)
                .into(bindingView.userIcon);

        bindingView.topbar.setTitle(R.string.friend_circle);
        // Tapping the camera asks for camera and storage permissions, then opens the picker for up
        // to nine JPEG or PNG images, with capture enabled, and returns under PICK_IMG; if any
        // permission is denied nothing happens.
        bindingView.topbar.addRightImageButton(R.mipmap.icon_camera, R.id.topbar_right_about_button)
                .setOnClickListener(view -> {
                    mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(grant -> {
                                if (grant) {
                                    Matisse.from(this)
                                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                            .countable(true)
                                            .maxSelectable(9)
                                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, "com.synotia" +
                                                    ".villagea.fileprovider"))
                                            .forResult(PICK_IMG);
                                }
                            });
                });

        // Long-pressing the same button skips the picker and opens the editor with dynamic_txt
        // set, for a post without images.
        bindingView.topbar.findViewById(R.id.topbar_right_about_button)
                .setOnLongClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(this, EditDynamicActivity.class);
                    intent.putExtra("dynamic_txt", true);
                    startActivity(intent);
                    return true;
                });

        bindingView.topbar.addLeftImageButton(R.drawable.vector_drawable_icon_back,
                R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());

        bindingView.emojiPanelView.setSendClickListener(view -> {
            String content = bindingView.emojiPanelView.getInputContent();

            // Empty input sends nothing, but the reply target below is still cleared.
            if (!(TextUtils.isEmpty(content))) {
                viewModel.comment(mLoginBean.getToken().getAccessToken(),
                        mLoginBean.getUser().getId(), mDynamicBean.getDynamicsId(),
                        TextUtils.isEmpty(mCommentAtId) ? mLoginBean.getUser().getId() : mCommentAtId
                                , content);
            }
            // Clearing after each send means a later send without tapping a comment goes back to
            // targeting the user's own id.
            mCommentAtId = null;
        });
        bindingView.imageView.setOnClickListener(v -> showSheetDialog());

        initRecyclerView();
        // Alpha 0 makes the top bar fully transparent over the header image.
        bindingView.topbar.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.color_status_bar), 0.0f));
    }

    /**
     * Offers a single menu item; choosing it requests the same permissions and opens the picker
     * limited to one image, returned under IMAGE_DYNAMIC_COVER, then closes the dialog whether or
     * not permission was granted.
     */
    public void showSheetDialog() {
        new QMUIDialog.MenuDialogBuilder(this)
                .setCancelable(true)
                .addItems(new String[]{"更换朋友圈背景图片"}, (dialog, which) -> {
                    mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(grant -> {
                                if (grant) {
                                    Matisse.from(this)
                                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                            .countable(true)
                                            .maxSelectable(1)
                                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, "com.synotia" +
                                                    ".villagea.fileprovider"))
                                            .forResult(IMAGE_DYNAMIC_COVER);
                                }
                            });
                    dialog.dismiss();
                })
                .create()
                .show();
    }


    /**
     * A null model means the request failed and only a failure toast is shown; in every case the
     * loading dialog opened for deletes is dismissed at the end.
     */
    private void operationDynamicResult(DynamicViewModule.OperationResult result) {
        if (result.getModel() != null) {
            switch (result.getRequestType()) {
                case DynamicModel.DELETE:
                    ToastUtil.showToast(result.getModel().getMessage());
                    // After a delete the list is reloaded from page 1 rather than removing the row
                    // locally.
                    bindingView.pullToRefresh.setToRefreshDirectly();
                    break;
                case DynamicModel.FABULOUS:
                case DynamicModel.DELETE_FABULOUS:
                    if (mDynamicBean != null){
                        // The like count is adjusted locally instead of reloading: a post with 3
                        // likes shows 4 after FABULOUS and 2 after DELETE_FABULOUS.
                        boolean isGood = result.getRequestType() == DynamicModel.FABULOUS;
                        mDynamicBean.setIffabulous(isGood);
                        mDynamicBean.setFabulous(isGood ? mDynamicBean.getFabulous() + 1 :
                                mDynamicBean.getFabulous() - 1 );
                    }
                    mDynamicAdapter.notifyDataSetChanged();
                    break;
                case DynamicModel.COMMENT:
                    LogKt.logDebug(TAG, "comment:" + result.getRequestType());
                    // The comment result carries the post's full comment list, which replaces the
                    // stored list on the tapped post.
                    CommentModel model = (CommentModel) result.getModel();
                    mDynamicBean.setComments(model.getData().getCommentList());
                    mDynamicAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            ToastUtil.showToast(R.string.operation_fail);
        }
        dismissLoading();
    }

    /**
     * EventBus delivers a LoginBean event on the main thread; it reloads the first page so a newly
     * published post shows up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishDynamic(LoginBean bean) {
        mCurrentIndex = 1;
        viewModel.loadDynamicList(mLoginBean.getAssessToken(), mLoginBean.getUserId(),
                1, mCurrentIndex);
    }

    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.recyclerView.setLayoutManager(manager);
        bindingView.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        bindingView.recyclerView.setAdapter(mDynamicAdapter);
        mDynamicAdapter.setOnDynamicListener(this);
        // Starts the first load by triggering the refresh, which calls onRefresh below.
        bindingView.pullToRefresh.setToRefreshDirectly();
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes loadDynamicResult replace the adapter data instead of
                // appending.
                mCurrentIndex = 1;
                viewModel.loadDynamicList(mLoginBean.getToken().getAccessToken(),
                        mLoginBean.getUser().getId(), 1, mCurrentIndex);
            }
        });

        // A verticalOffset of 0 means the app bar is fully expanded; pull-to-refresh is allowed
        // only then, so while the header is collapsed a downward drag expands it instead of
        // refreshing.
        bindingView.appLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            bindingView.pullToRefresh.setEnabled(
                    verticalOffset >= 0);
        });
    }

    /**
     * Requests the next page; its result is appended because mCurrentIndex is then above 1.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = () -> {
        // 底部加载更多的回调触发。
        mCurrentIndex++;
        viewModel.loadDynamicList(mLoginBean.getToken().getAccessToken(),
                mLoginBean.getUser().getId(), 1, mCurrentIndex);
    };

    /**
     * Attaches the load-more footer only once and only after a full page has been seen, so short
     * feeds never show it.
     */
    private void enableLoadMore() {
        if (bindingView.recyclerView != null && !mEnableLoadMore) {
            mEnableLoadMore = true;
            // 给RecyclerView添加一个loadMore根布局。
            MaterialLoadMoreView loadMoreView = new MaterialLoadMoreView(this);
            bindingView.recyclerView.addFooterView(loadMoreView);
            // 给RecyclerView设置你的loadMore根布局。
            bindingView.recyclerView.setLoadMoreView(loadMoreView);
            // 开启LoadMore功能。
            bindingView.recyclerView.setLoadMoreListener(mLoadMoreListener);

            // Marks the footer idle with more data available so the next scroll to the bottom can
            // fire the listener.
            bindingView.recyclerView.loadMoreFinish(false, true);
        }
    }

    private void loadDynamicResult(DynamicModel model) {
        if (model != null) {
            // Only the first post's content is logged, guarded so an empty page does not index out
            // of range.
            if (!model.getDynamicBeans().isEmpty()) {
                UILog.dTag(TAG, " dynamic :" + model.getDynamicBeans().get(0).getContent());
            }
            if (mCurrentIndex == 1) {
                mDynamicAdapter.setData(model.getDynamicBeans());
            } else {
                mDynamicAdapter.addData(model.getDynamicBeans());
            }
            bindingView.pullToRefresh.finishRefresh();
            // Ten or more items counts as a full page: a page of 10 enables load-more, while a
            // page of 7 reports no more data.
            boolean hasMore = model.getDynamicBeans().size() >= 10;
            if (hasMore) {
                enableLoadMore();
            }
            // The first argument reports whether the list is null and the second whether another
            // page may exist, which lets the footer show an end state.
            bindingView.recyclerView.loadMoreFinish(model.getDynamicBeans() == null, hasMore);

        } else {
            bindingView.pullToRefresh.finishRefresh();
            // A null model ends both the refresh and load-more states and reports no more data, so
            // the user is not left with a spinner.
            bindingView.recyclerView.loadMoreFinish(true, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case PICK_IMG:
                // The picker's result Intent is reused and retargeted at the editor, so its
                // selection extras travel along with the login bean.
                data.setClass(this, EditDynamicActivity.class);
                data.putExtra("login_bean", mLoginBean);
                startActivity(data);
                break;
            case IMAGE_DYNAMIC_COVER:
                // Only the first selected path is used for the cover; an empty selection stops
                // here.
                List<String> imagePaths = Matisse.obtainPathResult(data);
                if (imagePaths == null || imagePaths.isEmpty()) {
                    return;
                }
                cropPhoto(Uri.fromFile(new File(imagePaths.get(0))));
                break;
            //处理裁剪后逻辑
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // By this point resultCode is RESULT_OK, and the cropped file's path is passed on
                // to be uploaded.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    showCroppedPhoto(result.getUri().getPath());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    LogKt.logWarn(TAG, "Cropping failed: " + result.getError().getMessage(), result.getError());
                    ToastUtil.showToast("剪裁失败");
                }
                break;

        }
    }

    /**
     * Dispatches row clicks by view id; like and comment store the post first so their results and
     * the send button know which post to update.
     */
    @Override
    public void onDynamicClick(View view, DynamicBean dynamicBean) {
        switch (view.getId()) {
            case R.id.txt_delete:
                showLoading(getResources().getString(R.string.deleting));
                viewModel.operationDynamic(DynamicModel.DELETE, mLoginBean.getToken().getAccessToken(),
                        mLoginBean.getUser().getId(), dynamicBean.getDynamicsId());
                break;
            case R.id.txt_good:
                mDynamicBean = dynamicBean;
                // A selected like view means the post is already liked, so tapping it again sends
                // the unlike request.
                viewModel.operationDynamic(view.isSelected() ? DynamicModel.DELETE_FABULOUS :
                                DynamicModel.FABULOUS, mLoginBean.getToken().getAccessToken()
                        , mLoginBean.getUser().getId(), dynamicBean.getDynamicsId());
                break;
            case R.id.txt_commend:
                mDynamicBean = dynamicBean;
                bindingView.emojiPanelView.showEmojiPanel();
                break;
            case R.id.dynamic_user_icon:
                // Opens the other user's post list, passing their id, nickname, avatar and group
                // so that screen can show them.
                startActivity(new Intent(this, MineDynamicActivity.class).putExtra("user_id",dynamicBean.getUserId())
                        .putExtra("nick_name", dynamicBean.getNickname())
                .putExtra("head_url", dynamicBean.getHeadimgurl()).putExtra("group_name", dynamicBean.getGroupName()));
                break;
        }
    }

    @Override
    public void onCommentClick(DynamicBean dynamicBean, CommentBean bean) {
        // The post is stored even when no comment was hit, but the input panel opens only for a
        // tapped comment, whose receiver becomes the reply target.
        mDynamicBean = dynamicBean;

        if (bean == null){
            return;
        }
        LogKt.logDebug(TAG, " comment bean:" + bean.getReceivedId());
        mCommentAtId = bean.getReceivedId();
        bindingView.emojiPanelView.showEmojiPanel();
    }

    /**
     * Wraps the single cropped file in a list for uploadImage; an empty path uploads nothing.
     */
    private void showCroppedPhoto(String imagePath) {
        LogKt.logDebug(TAG, "Cropping Path:" + imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        List<File> imageList = new ArrayList<>();
        imageList.add(new File(imagePath));
        viewModel.uploadImage(imageList,IMAGE_DYNAMIC_COVER);
    }

    /**
     * A successful upload returns the image URL in getData, which is saved on the user under the
     * dynamicsImageUrl key.
     */
    private void uploadResult(UploadModel model) {
        if (model == null) return;
        LogKt.logDebug(TAG, "image path:" + model.getData());
        if (TextUtils.isEmpty(model.getData())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicsImageUrl", model.getData());

        viewModel.updateUser(mLoginBean.getAssessToken(), mLoginBean.getUserId(), map);
    }

    /**
     * Copies the new cover URL into the cached login bean and persists it, so the next initView
     * loads the same image, then reloads it now.
     */
    private void updateResult(SelfModel model) {
        if (model != null) {
            mLoginBean.getUser().setDynamicsImageUrl(model.getUserBean().getDynamicsImageUrl());
            SPUtils.saveLoginBean(mLoginBean);
            Glide.with(this)
                    .load(mLoginBean.getUser().getDynamicsImageUrl())
                    .error(R.mipmap.bg_community)
                    .into(bindingView.imageView);
        }
    }

    /**
     * Crops to a square whose side is the screen width: on a 1080-pixel-wide screen the aspect
     * ratio is 1080:1080 and the requested output is 1080 by 1080.
     */
    private void cropPhoto(Uri uri) {
        LogKt.logDebug(TAG,"cropPhoto:" + uri.toString());
        int width = DensityUtils.getScreenWidth(this);
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setAspectRatio(width,width)
                .setActivityTitle("裁剪")
                .setRequestedSize(width, width)
                .setCropMenuCropButtonIcon(R.mipmap.ic_crop)
                .start(this);
    }
}
