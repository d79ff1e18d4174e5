/*
 * Lists a group's member applicants, lets the user check rows and send the checked user ids to
 * NativeManaVm in one batch. initView wires the MemberAdapter, observes two LiveData streams
 * (liveData feeds loadMember, operaLiveData feeds operateResult) and requests page one, both on
 * open and on pull-to-refresh. The two buttons join the checked ids with commas and call
 * operaVillage with operation code 2 or 4. A successful operation shows the server message and
 * closes the screen. setAllCheck lets outside code drive the select-all box.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.MemberAdapter;
import com.synotia.village.databinding.ActivityVillageNativeBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.Response;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.NativeManaVm;

public class VillageNativeActivity extends BaseActivity<NativeManaVm, ActivityVillageNativeBinding> {

    private String mGroupId;
    private LoginBean mLoginBean;
    private int pageIndex=1;
    private MemberAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_native);

        // The loading view stays until loadMember gets a successful response and calls
        // showContentView.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {
        // The adapter starts with no data and is filled by loadMember.
        mAdapter=new MemberAdapter(this,null);
        bindingView.recyclerView.setAdapter(mAdapter);

        // Both observers are registered before the first request below, so its result reaches
        // loadMember.
        viewModel.operaLiveData.observe(this,this::operateResult);
        viewModel.liveData.observe(this,this::loadMember);
        mGroupId = getIntent().getStringExtra("group_id");
        // The stored login is read here and used for the token and user id in every request, so a
        // login must be saved before this screen opens.
        mLoginBean = SPUtils.getLoginBean();
        setTitle("村籍管理");

        bindingView.allCheck.setOnCheckedChangeListener((buttonView,isChecked)->mAdapter.setAllChecked(isChecked));
        // The flag reaches the rows only in setData, so a tap on the box hands it to the rows loaded.
        bindingView.allCheck.setOnClickListener(v -> mAdapter.setData(mAdapter.getData()));

        viewModel.getVillageMember(mLoginBean.getToken().getAccessToken(),mLoginBean.getUser().getId(),mGroupId,1,"",pageIndex);

        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Resetting to page one makes loadMember replace the list instead of appending to
                // it.
                pageIndex=1;
                viewModel.getVillageMember(mLoginBean.getToken().getAccessToken(),mLoginBean.getUser().getId(),mGroupId,1,"",pageIndex);
            }
        });


        bindingView.btnAgree.setOnClickListener((v)->{

            StringBuilder builder=new StringBuilder();
            for (VMemberModel.MemberBean memberBean:mAdapter.getData()
                 ) {
                if(memberBean.isChecked())
                {
                    builder.append(memberBean.getUserId());
                    builder.append(",");
                }
            }

            if(TextUtils.isEmpty(builder.toString()))
            {
                ToastUtil.showToast("请选择申请人");
                return;
            }
            // The empty check above ensures at least one trailing comma, e.g. ids 5 and 9 build
            // "5,9," and become "5,9".
            builder.deleteCharAt(builder.lastIndexOf(","));
            // The loading dialog is dismissed in operateResult, whatever the response.
            showLoading(null);
            viewModel.operaVillage(builder.toString(),2);
        });

        bindingView.btnIgnore.setOnClickListener((v)->{

            StringBuilder builder=new StringBuilder();
            for (VMemberModel.MemberBean memberBean:mAdapter.getData()
            ) {
                if(memberBean.isChecked())
                {
                    builder.append(memberBean.getUserId());
                    builder.append(",");
                }

            }
            // With nothing checked nothing is sent.
            if(TextUtils.isEmpty(builder.toString()))
            {
                return;
            }
            builder.deleteCharAt(builder.lastIndexOf(","));

            showLoading(null);
            // Same id list as the other button, sent with code 4 instead of 2.
            viewModel.operaVillage(builder.toString(),4);

        });

    }

    /**
     * A failed or null response only hides the loading dialog, so the screen and its checked rows
     * stay for another try.
     */
    private void operateResult(Response response)
    {
        dismissLoading();
        if(response!=null&&response.isRequestSuc())
        {
            ToastUtil.showToast(response.getMessage());
            finish();
        }
    }

    private void loadMember(VMemberModel model)
    {
        // Stops the pull spinner on every response. A null or failed one leaves the current list
        // and view state untouched.
        bindingView.pullToRefresh.finishRefresh();
        if(model!=null&&model.isRequestSuc())
        {
            showContentView();
            // Page one replaces the list, e.g. after a refresh; any higher page is appended to the
            // rows already shown.
            if(pageIndex==1)
            {
                mAdapter.setData(model.getData());
                if(model.getData()==null||model.getData().isEmpty())
                {
                    // Shown after showContentView, so an empty first page ends on the one-line tip
                    // rather than an empty list.
                    ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
                }
            }
            else
            {
                mAdapter.addData(model.getData());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setChecked fires the select-all listener when the state changes, which sets the adapter's
     * flag; the rows keep their own state (only a tap on the box applies it to every row).
     */
    public void setAllCheck(boolean checked)
    {
        bindingView.allCheck.setChecked(checked);
    }
}
