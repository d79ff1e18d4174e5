/*
 * Lists the candidates nominated under one notice, which comes from the "notice_bean" extra, and
 * lets the user nominate one of them or canvass friends for one. The list loads page by page
 * through VillageViewModel. Pull to refresh, load more and showNominationList all share
 * mSearchIndex, and showNominationList uses it to decide whether a page replaces or extends the
 * adapter data. A confirmed nomination, or an Operation.CANADITE_SUC event, refreshes the list
 * from page 1. Canvassing stores the candidate, opens a friend picker, then sends one chat message
 * per chosen member in onActivityResult and returns to MainActivity.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;
import com.synotia.village.adapter.NominateAdapter;
import com.synotia.village.databinding.ActivityNominaBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.NominationModel;
import com.synotia.village.model.NominationUserModel;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.CanvassMessageBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.model.bean.NiminationBean;
import com.synotia.village.model.bean.NoticeBean;
import com.synotia.village.utils.ChinesePinyinUtility;
import com.synotia.village.utils.PinyinComparator2;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;
import com.synotia.village.widget.MaterialLoadMoreView;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提名
 */
public class NominateActivity extends BaseActivity<VillageViewModel, ActivityNominaBinding> {

    /**
     * Built with a null list. The adapter receives candidates only in showNominationList, which
     * replaces the list on page 1 and appends on later pages.
     */
    private NominateAdapter mAdapter;
    /**
     * Value sent as the "vfriend_type" extra when opening VFriendFindActivity to canvass;
     * NominateDetailActivity sends the same value.
     */
    public final static int USER_CANVASS = 0x05;
    /**
     * Sent as the search text with every list request; no code shown here assigns it, so each
     * request carries null.
     */
    private String searchContent;
    /**
     * One-based page number: it is reset to 1 on refresh and incremented on load more, and
     * showNominationList reads it to choose between replacing and appending.
     */
    private int mSearchIndex = 1;
    private View mHeadView;
    /**
     * Set once the load-more footer and listener exist, so enableLoadMore adds them only the first
     * time.
     */
    private boolean mEnableLoadMore;
    private NoticeBean mNoticeBean;
    /**
     * Request code for the friend picker; onActivityResult acts only on this code with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x01;
    private LoginBean mLoginBean;
    /**
     * Turns candidate nicknames into the sort keys that PinyinComparator2 orders by.
     */
    private ChinesePinyinUtility       mPinyinUtils   = new ChinesePinyinUtility();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomina);
    }

    @Override
    public void initView() {
        // Every list request reads this notice's id, so the activity needs this extra to be
        // present.
        mNoticeBean = (NoticeBean) getIntent().getSerializableExtra("notice_bean");
        mAdapter = new NominateAdapter(this,null);
        mLoginBean = SPUtils.getLoginBean();
        //标题
        setTitle("候选人提名");
        /* 规则 */
        addRightImageBtn(R.mipmap.icon_info,R.id.right_image, view->{
            startActivity(new Intent(this,RegularActivity.class));
        });
        //头布局
        mHeadView = getLayoutInflater().inflate(R.layout.nominate_head_item,null,true);
        // The header is added before the adapter, so it takes position 0 and shifts every
        // candidate row down by one.
        bindingView.recyclerView.addHeaderView(mHeadView);
        bindingView.recyclerView.setAdapter(mAdapter);
        //分割线
        bindingView.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        /* 参选*/
        bindingView.btnJoin.setOnClickListener(view->{
            startActivity(new Intent(this,IntroduceActivity.class).putExtra("notice_bean",mNoticeBean));
        });
        // Registered before the first request so the first page reaches showNominationList.
        viewModel.nominationLivedata.observe(this,this::showNominationList);
        viewModel.userNominationLiveData.observe(this,this::nominationResult);
        bindingView.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((itemView, position) -> {
            // position-1 undoes the header offset. No "elect_type" is passed, so
            // NominateDetailActivity falls back to 0 and opens in nomination mode with this
            // nomination id.
            startActivity(new Intent(this,NominateDetailActivity.class).putExtra("elect_user_id",mAdapter.getData().get(position-1).getNominationId()));
        });
        viewModel.getNominationList(mNoticeBean.getNoticeId(),searchContent, mSearchIndex);
        /*  下拉刷新*/
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Reloads from the first page, with the same search text, so the result replaces
                // the list.
                mSearchIndex = 1;
                viewModel.getNominationList(mNoticeBean.getNoticeId(),searchContent, mSearchIndex);
            }
        });
        bindingView.backLast.setOnClickListener(view->{finish();});
    }



    /**
     * 设置候选人列表
     * @param nominationModel
     */
    private void showNominationList(NominationModel nominationModel){
        // Stops the refresh indicator on every result, including a null one.
        bindingView.pullToRefresh.finishRefresh();
        if (nominationModel!=null){

            //设置当前提名情况
            mAdapter.setCurrentNimination(nominationModel.getNiminationBean());

            // Gives each candidate a pinyin key before sorting. Sorting runs per page, so with two
            // pages the second page's sorted rows follow the first page's rather than merging into
            // one order.
            for (int i=0;i<nominationModel.getNiminationBean().getCandidateList().size();i++) {
                NiminationBean.CandidateListBean sortBean = nominationModel.getNiminationBean().getCandidateList().get(i);
                sortBean.setPinyin(mPinyinUtils.getSortKey(sortBean.getNickname()));
            }
            Collections.sort(nominationModel.getNiminationBean().getCandidateList(),new PinyinComparator2());
            // Page 1, whether first load or refresh, replaces the data; each later page is
            // appended and the whole list is redrawn.
            if (mSearchIndex == 1) {
                mAdapter.setData(nominationModel.getNiminationBean().getCandidateList());

            }else {
                mAdapter.addData(nominationModel.getNiminationBean().getCandidateList());
                mAdapter.notifyDataSetChanged();
            }
            // Pages are taken to hold 10 items: a page of 10 enables load more and reports more
            // data, while a page of 7 reports no more, which ends paging.
            boolean haveMore = nominationModel.getNiminationBean().getCandidateList().size()>=10;
            if (haveMore){
                enableLoadMore();
            }
            bindingView.recyclerView.loadMoreFinish(nominationModel.getNiminationBean().getCandidateList()==null,haveMore);
        }else {
            // A null result tells the list that loading ended with nothing and nothing more to
            // load.
            bindingView.recyclerView.loadMoreFinish(true,false);
        }
    }

    /**
     * 提名或者拉票之后，刷新
     * @param operation
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void candidateResult(Operation operation){
        if (operation == Operation.CANADITE_SUC){
            // Starts the pull refresh, which runs onRefresh and reloads page 1.
            bindingView.pullToRefresh.setToRefreshDirectly();
        }
    }

    /**
     * 提名
     */
    public void userNomination(NiminationBean.CandidateListBean candidateListBean){
        // Only the confirm action sends the request. The loading dialog it shows is dismissed in
        // nominationResult.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("每人只有一次提名机会且只能为一人拉票，是否确认提名"+candidateListBean.getNickname()+"？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    showLoading(null);
                    viewModel.userNomination(candidateListBean.getUserId(),candidateListBean.getNominationId());
                }).show();
    }

    /**
     * 提名的结果
     * @param nominationUserModel
     */
    private void nominationResult(NominationUserModel nominationUserModel){
        // The loading dialog closes on any result; only a successful one shows the toast and
        // reloads the list.
        dismissLoading();
        if (nominationUserModel!=null && nominationUserModel.isRequestSuc()){
            ToastUtil.showToast("提名成功");
            bindingView.pullToRefresh.setToRefreshDirectly();
        }
    }

    /**
     * Each load-more request fetches the next page with the same notice and search text.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            mSearchIndex++;
            viewModel.getNominationList(mNoticeBean.getNoticeId(),searchContent, mSearchIndex);
        }
    };

    /**
     * 启用上拉加载
     */
    private void enableLoadMore() {
        // A second call does nothing once mEnableLoadMore is true, so the footer is never added
        // twice.
        if (bindingView.recyclerView != null&&!mEnableLoadMore) {
            mEnableLoadMore = true;
            MaterialLoadMoreView loadMoreView = new MaterialLoadMoreView(this);
            bindingView.recyclerView.addFooterView(loadMoreView);
            bindingView.recyclerView.setLoadMoreView(loadMoreView);
            bindingView.recyclerView.setLoadMoreListener(mLoadMoreListener);
            // Reports that data exists and more may follow, so the footer waits for the next
            // scroll to the end.
            bindingView.recyclerView.loadMoreFinish(false,true);
        }
    }

    /**
     * The candidate chosen for canvassing, held until the friend picker returns.
     */
    private NiminationBean.CandidateListBean candidateBean;

    /**
     * 拉票
     */
    public void userCanvass(NiminationBean.CandidateListBean candidateBean) {
        this.candidateBean = candidateBean;
        // The picked members come back in onActivityResult under REQUEST_CODE.
        startActivityForResult(new Intent(this,VFriendFindActivity.class).putExtra("vfriend_type", USER_CANVASS),REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE &&resultCode== Activity.RESULT_OK){
            // Nothing is sent unless userCanvass stored a candidate first.
            if (candidateBean==null){
                return;
            }
            MemBerBeansModel membersModel = (MemBerBeansModel) data.getSerializableExtra("group_members");
            // One payload is built and serialised into every message, so all members get the same
            // invitation.
            CanvassMessageBean canvassMessageBean = new CanvassMessageBean(candidateBean.getNominationId(),2,candidateBean.getHeadimgurl(), null);
            canvassMessageBean.setInviterContent(mLoginBean.getUser().getNickname()+"邀请你为"+candidateBean.getNickname()+"投票，点击帮助投票");
            Log.d("nominate"," MemBerBeansModel:"+canvassMessageBean.toString());
            // Sends one text message to each selected member, carrying the JSON payload as
            // "inviteData" and 8 as "inviteType".
            for (VMemberModel.MemberBean memberBean:membersModel.getMemberBeanList()){
                EMMessage message = EMMessage.createTxtSendMessage("候选人拉票", memberBean.getUserId());
                message.setAttribute("inviteData",new Gson().toJson(canvassMessageBean));
                message.setAttribute("inviteType",8);
                EMClient.getInstance().chatManager().sendMessage(message);
            }
            ToastUtil.showToast("消息已经成功发送");
            // After sending, opens MainActivity and closes this screen.
            startActivity(new Intent(NominateActivity.this,MainActivity.class));
            finish();
        }
    }
}
