/*
 * Shows an election screen: a pull-to-refresh candidate list whose header holds vote counts and a
 * countdown, and whose footer holds buttons to nominate or introduce candidates. Startup and every
 * refresh request the type "3" notice list. The first notice then triggers a detail request, which
 * fills the header and starts the countdown, and a candidate-list request, which fills the
 * adapter. A vote goes through a confirmation dialog to the view model, and a successful response
 * or a VOT_SUC event triggers a refresh. mNoticeBean holds the first notice and is what the footer
 * buttons pass on, so it is null until a notice has loaded.
 */
package com.synotia.village.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.ElectionAdapter;
import com.synotia.village.databinding.ActivityElectionBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.CandiDataModel;
import com.synotia.village.model.CanidateUserModel;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.NoticeDetailModel;
import com.synotia.village.model.NoticeModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.model.bean.NoticeBean;
import com.synotia.village.model.bean.NoticeDetailBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.CountDownUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;
import com.synotia.village.widget.CanvassDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ElectionActivity extends BaseActivity<VillageViewModel, ActivityElectionBinding> {
    private LoginBean mLoginBean;
    private TextView mDayView;
    private TextView mHourView;
    private TextView mMinuteView;
    private TextView mSecondView;
    private TextView mTextJoin;
    private TextView mTextVoteNum;
    private TextView mTextShouldVot;
    private CountDownUtils mCountDownUtils;
    private ElectionAdapter mAdapter;
    private View mFootView;
    private View mHeadView;
    private VillageBean mVillageBean;
    /**
     * Milliseconds left on the countdown. startTime resets it, and each tick lowers it by 1000.
     */
    private long mRemainTime;
    private View nominate;
    /**
     * Page number sent with the candidate request. showCandidateList replaces the list when it is
     * 1 and appends for any other value.
     */
    private int mCurrentIndex = 1;
    private NoticeBean mNoticeBean;
    /**
     * Last member selection received over EventBus; it is handed to the canvass dialog.
     */
    private MemBerBeansModel mCurrentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_election);
        // This loading state only clears in showNoticeDetail, so a null detail response also
        // leaves it on screen.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {
        mCountDownUtils = new CountDownUtils();
        mAdapter = new ElectionAdapter(this, null);
        mLoginBean = SPUtils.getLoginBean();
        setTitle("村长竞选");
        mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");
        // Both views are inflated before initChildView, which looks up their children, and before
        // they are attached to the list.
        mHeadView = getLayoutInflater().inflate(R.layout.election_header_item, null);
        mFootView = getLayoutInflater().inflate(R.layout.election_footer, null);
        // Must run before any observer fires, since showNoticeDetail and the countdown write to
        // the TextViews found here.
        initChildView();
        bindingView.recyclerView.addHeaderView(mHeadView);
        bindingView.recyclerView.addFooterView(mFootView);
        bindingView.recyclerView.setAdapter(mAdapter);

        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Repeats the startup request. The spinner is stopped by showCandidateList or,
                // when no notice comes back, by loadFirstNotice.
                viewModel.getNoticeList(mLoginBean.getAssessToken(), mLoginBean.getUserId(), "3", mLoginBean.getUser().getGroupCode());
            }
        });

        // Observers are registered before the first request below, so its responses reach these
        // handlers.
        viewModel.noticeListLiveData.observe(this, model -> loadFirstNotice(model));
        viewModel.candiDataList.observe(this, model -> showCandidateList(model));
        viewModel.noticeDetailLiveData.observe(this, model -> showNoticeDetail(model));
        // Observed once here, so a later vote does not first receive the previous vote's response.
        viewModel.villageVotLiveData.observe(this, response -> votResult(response));

        viewModel.getNoticeList(mLoginBean.getAssessToken(), mLoginBean.getUserId(), "3", mLoginBean.getUser().getGroupCode());
    }

    private void showCandidateList(CandiDataModel model) {
        // Stops the spinner even when the model is null, so a failed candidate request does not
        // leave it spinning.
        bindingView.pullToRefresh.finishRefresh();
        if (model != null) {
            // When the model is non-null, its data is assumed non-null; it feeds both the
            // adapter's candidate model and the list.
            mAdapter.setCandidateUserModel(model.getData());
            if(mCurrentIndex==1){
                mAdapter.setData(model.getData().getCandidateList());

            }else{
                mAdapter.addData(model.getData().getCandidateList());
                // addData alone is followed by a full redraw here; the page-1 branch relies on
                // setData.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadFirstNotice(NoticeModel model) {
        // Only the first notice is used. With a null or empty list, nothing further is requested,
        // the refresh spinner stops and the empty view from onCreate stays up.
        if (model != null && model.getData() != null && !model.getData().isEmpty()) {
            mNoticeBean = model.getData().get(0);
            viewModel.getVillageNoticeDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mNoticeBean.getNoticeId());
            viewModel.getCandiDataList(mNoticeBean.getNoticeId(),null,mCurrentIndex);
        } else {
            bindingView.pullToRefresh.finishRefresh();
        }
    }

    private void showNoticeDetail(NoticeDetailModel model) {
        if (model != null) {
            // Any non-null detail replaces the loading view, even if it carries no candidate info.
            showContentView();
            if (model.getData() != null && model.getData().getCandidateInfo() != null) {
                NoticeDetailBean.CandidateInfoBean candidateInfo = model.getData().getCandidateInfo();
                mTextJoin.setText("" + candidateInfo.getCandidateCount());
                mTextVoteNum.setText("" + candidateInfo.getCumulativeVotesCount());
                mTextShouldVot.setText("" + candidateInfo.getVotesCount());
                // Each refresh that returns candidate info restarts the countdown from the
                // server's value.
                startTime(model.getData().getCandidateInfo().getCountdown());
            }
        }
    }

    /**
     * Cancel only closes the dialog. Confirm shows a loading indicator, which votResult dismisses,
     * then sends the vote with the candidate's notice and user ids, 1 and "3".
     */
    public void userVot(CanidateUserModel.CandidateListBean bean) {

        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("每人只有一次投票机会且只能为一人拉票，是否确认投给" + bean.getNickname() + "？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    showLoading(null);
                    viewModel.villageVot(bean.getNoticeId(), 1, "3", bean.getUserId());
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateResult(Operation operation) {
        if (operation == Operation.VOT_SUC) {
            // Refreshing from here reruns the pull listener's onRefresh, which reloads notice,
            // detail and candidates.
            bindingView.pullToRefresh.setToRefreshDirectly();
        }
    }

    private void votResult(Response response) {
        // The indicator is dismissed on every response, but null or failed responses show no
        // message and trigger no refresh.
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("投票成功");
            bindingView.pullToRefresh.setToRefreshDirectly();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMemberBeans(MemBerBeansModel model) {
        mCurrentModel = model;
        // Only SEND_SUPPORT_PICK selections open the canvass dialog, passing the adapter's
        // current bean along with the received model.
        if (model.getType() == StartMeetActivity.SEND_SUPPORT_PICK) {
            StringBuilder builder = new StringBuilder();
            List<VMemberModel.MemberBean> data = model.getMemberBeanList();
            for (VMemberModel.MemberBean bean : data) {
                builder.append(bean.getGroupNickname());
                builder.append(",");
            }
            builder.deleteCharAt(builder.lastIndexOf(","));
            // The dialog gets both the new selection and the adapter's bean field.
            new CanvassDialog(this).show(mCurrentModel, mAdapter.bean);
        }

    }

    public void initChildView() {

        mDayView = mHeadView.findViewById(R.id.day_view);
        mHourView = mHeadView.findViewById(R.id.hour_view);
        mMinuteView = mHeadView.findViewById(R.id.minute_view);
        mSecondView = mHeadView.findViewById(R.id.second_view);

        mTextJoin = mHeadView.findViewById(R.id.join_num);
        mTextVoteNum = mHeadView.findViewById(R.id.vote_num);
        mTextShouldVot = mHeadView.findViewById(R.id.should_vote_num);
        nominate = mFootView.findViewById(R.id.nominate);
        // nominate and btn_nomination both open NominateActivity; btn_elect opens
        // IntroduceActivity. All three pass the current notice.
        nominate.setOnClickListener(v -> {
            startActivity(new Intent(this, NominateActivity.class).putExtra("notice_bean", mNoticeBean));
        });
        mFootView.findViewById(R.id.btn_elect).setOnClickListener(v -> {
            startActivity(new Intent(this, IntroduceActivity.class).putExtra("notice_bean", mNoticeBean));
        });
        mFootView.findViewById(R.id.btn_nomination).setOnClickListener(v -> {
            startActivity(new Intent(this, NominateActivity.class).putExtra("notice_bean", mNoticeBean));
        });
    }

    @SuppressLint("SetTextI18n")
    public void startTime(long countdown) {
        mRemainTime = countdown;
        // Cancelling first means a later call from another refresh replaces the running countdown
        // instead of adding a second one.
        mCountDownUtils.cancel();
        mCountDownUtils.setCountDownInterval(1000L)
                .setMillisInFuture(countdown)
                .setFinishDelegate(() -> {
                    ToastUtil.showToast("村长竞选结束");
                    finish();
                })
                .setTickDelegate(millisUntilFinished -> {
                    // Counts down by one interval per tick instead of reading the tick argument,
                    // so the display starts at countdown - 1000 on the first tick. Example: 90061000 ms
                    // splits into 1 day, 1 hour, 1 minute and 1 second.
                    mRemainTime -= 1000;
                    // split the remaining milliseconds into days, hours, minutes and seconds
                    Long day = mRemainTime / (1000 * 60 * 60 * 24);
                    // Whole days are subtracted before dividing, so hour stays in 0 to 23; min and
                    // s repeat the same step for their units.
                    Long hour = (mRemainTime - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    Long min = (mRemainTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                    Long s = (mRemainTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (1000 * 60)) / (1000);

                    mDayView.setText(day + "");
                    mHourView.setText(hour + "");
                    mMinuteView.setText(min + "");
                    mSecondView.setText(s + "");

                });
        mCountDownUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so the countdown does not outlive the screen. The field is nulled after
        // cancelling, and the null check keeps a repeated onDestroy from failing.
        if (mCountDownUtils != null) {
            mCountDownUtils.cancel();
            mCountDownUtils = null;
        }

    }
}
