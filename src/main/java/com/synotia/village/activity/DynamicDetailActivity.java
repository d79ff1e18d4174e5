/*
 * Shows one feed post passed in the intent, loads its full detail from the server, and lets the
 * user like, unlike, delete and comment on it. initView registers two observers and requests the
 * detail, and showDynamicDetail then fills the screen through showView. Like and delete go through
 * operationDynamic. After any non-null result, operationDynamicResult requests the detail again,
 * so the screen is rebuilt from server data rather than patched locally. mCommentAtId carries the
 * reply target from a tapped comment to the next send.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zh.core.imageview.preview.PreviewBuilder;
import com.synotia.village.R;
import com.synotia.village.adapter.NineImageAdapter;
import com.synotia.village.databinding.ActivityDynamicDetailBinding;
import com.synotia.village.model.DynamicDetailModel;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.bean.CommentBean;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.TimeUtils;
import com.synotia.village.viewmodel.DynamicViewModule;
import com.synotia.village.widget.VerticalCommentWidget;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailActivity extends BaseActivity<DynamicViewModule, ActivityDynamicDetailBinding> {

    /**
     * Post as received in the intent. Only its id and nickname are used here, because showView
     * works on the reloaded copy.
     */
    private DynamicBean dynamicBean;
    private LoginBean mLoginBean;
    /**
     * Receiver id chosen by tapping a comment. Null means the next comment is addressed to the
     * user's own id.
     */
    private String mCommentAtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);

    }

    @Override
    public void initView() {
        // This empty view stays until the detail response arrives; showDynamicDetail then swaps in
        // the content or another empty config.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        mLoginBean = SPUtils.getLoginBean();
        // The "dynamic" extra is required: without it the next line throws a NullPointerException.
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamic");
        setTitle(dynamicBean.getNickname());
        viewModel.getLiveData().observe(this, this::operationDynamicResult);
        viewModel.detailLiveData.observe(this, this::showDynamicDetail);
        // The response arrives in showDynamicDetail through detailLiveData.
        viewModel.getDynamicDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), dynamicBean.getDynamicsId());
        bindingView.emojiPanelView.setSendClickListener(v -> {
            String text = bindingView.emojiPanelView.getInputContent();
            // Blank input sends nothing. Otherwise the comment goes to the tapped comment's
            // receiver, or to the user's own id when none was tapped.
            if (!TextUtils.isEmpty(text))
                viewModel.comment(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), dynamicBean.getDynamicsId(), TextUtils.isEmpty(mCommentAtId) ? mLoginBean.getUser().getId() : mCommentAtId, text);
            // Cleared even when nothing was sent, so a reply target lasts for one send attempt
            // only.
            mCommentAtId = null;
        });
    }

    /**
     * The parameter shadows the field, so every listener set here captures the freshly loaded
     * post. This runs again after each reload and rebinds all views and listeners.
     */
    public void showView(final DynamicBean dynamicBean) {

        bindingView.textContent.setText(dynamicBean.getContent());
        // This only hides the grid. The adapter is still set below, with the possibly empty image
        // list.
        if (dynamicBean.getImages() == null || dynamicBean.getImages().isEmpty()) {
            bindingView.nineGridView.setVisibility(View.GONE);
        }
        bindingView.nineGridView.setAdapter(new NineImageAdapter(this, RequestOptions.centerCropTransform(), DrawableTransitionOptions.withCrossFade(), dynamicBean.getImages()));
        bindingView.nineGridView.setOnImageClickListener((position, view) -> PreviewBuilder.from(this).setImgs(dynamicBean.getInfoList()).setCurrentIndex(position).setType(PreviewBuilder.IndicatorType.Number).start());

        bindingView.include.txtPublishTime.setText(TimeUtils.getDynamicTimeDec(dynamicBean.getCreateTime()));
        // A count of zero or less shows the like label instead of a number: 0 shows the label, 5
        // shows "5".
        bindingView.include.txtGood.setText(dynamicBean.getFabulous() <= 0 ? "点赞" : String.valueOf(dynamicBean.getFabulous()));
        bindingView.include.txtGood.setSelected(dynamicBean.isIffabulous());
        bindingView.include.txtCommend.setText(dynamicBean.getComments().size() <= 0 ? ResUtils.getString(R.string.comment) : String.valueOf(dynamicBean.getComments().size()));
        bindingView.include.txtCommend.setOnClickListener(v ->
        {
        });
        // Delete is offered only when the post's author id equals the stored login's user id.
        bindingView.include.txtDelete.setVisibility(dynamicBean.getUserId().equals(SPUtils.getLoginBean().getUserId()) ? View.VISIBLE : View.GONE);
        bindingView.include.txtGood.setOnClickListener(v -> {
            showLoading(null);
            // 3 cancels a like, 2 likes
            viewModel.operationDynamic(v.isSelected() ? DynamicModel.DELETE_FABULOUS : DynamicModel.FABULOUS, mLoginBean.getAssessToken(), mLoginBean.getUserId(), dynamicBean.getDynamicsId());
        });
        // Deletion waits for confirm in the dialog; cancel only closes it.
        bindingView.include.txtDelete.setOnClickListener(v -> new QMUIDialog.MessageDialogBuilder(this).
                setMessage(R.string.sure_delete_dynamic).setCancelable(true).addAction(R.string.cancel,
                (dialog, index) -> dialog.dismiss()).addAction(R.string.confirm, (dialog, index) -> {
            showLoading(getResources().getString(R.string.deleting));
            viewModel.operationDynamic(DynamicModel.DELETE, mLoginBean.getAssessToken(), mLoginBean.getUserId(), dynamicBean.getDynamicsId());
            dialog.dismiss();
        }).show());

        final List<CommentBean> data = new ArrayList<>();
        // Walks the comments from last to first, so the widget receives them in reverse server
        // order: A, B, C is added as C, B, A.
        for (int i = dynamicBean.getComments().size() - 1; i >= 0; i--) {
            data.add(dynamicBean.getComments().get(i).build(this));
        }
        VerticalCommentWidget commentContainer = bindingView.verticalCommentWidget;
        // Tapping a comment makes its receiver the reply target and opens the input panel. The
        // send listener in initView then uses and clears that target.
        commentContainer.setOnCommentItemClickListener(comment -> {
            mCommentAtId = comment.getReceivedId();
            bindingView.emojiPanelView.showEmojiPanel();
        });

        commentContainer.addComments(data);
    }

    private void showDynamicDetail(DynamicDetailModel model) {
        // A null model shows a one-line tip in place of the loading view.
        if (model != null) {
            showContentView();
            showView(model.getData());
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }

    /**
     * Loading is dismissed for every result. Any non-null result, whatever its outcome, reloads
     * the detail so counts, like state and comments come from the server.
     */
    private void operationDynamicResult(DynamicViewModule.OperationResult result) {
        dismissLoading();
        if (result != null) {
            viewModel.getDynamicDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), dynamicBean.getDynamicsId());
        }
    }
}
