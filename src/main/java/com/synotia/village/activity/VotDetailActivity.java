/*
 * Shows one vote meeting passed in as a serialized VotListBean under the "vot_bean" extra. The
 * meeting type picks the topic text and which of two sections is visible: type 1 shows the
 * distribution details, types 2 and 3 show the free content text. Support and oppose counts and
 * the creation time are shown for every type.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.view.View;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityVotDetailBinding;
import com.synotia.village.model.bean.VotListBean;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.viewmodel.NoViewModel;

public class VotDetailActivity extends BaseActivity<NoViewModel, ActivityVotDetailBinding> {
    private String meetType;
    private VotListBean mVotListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vot_detail);
    }

    @Override
    public void initView() {
        // The bean is read without a null check, so the caller must put the "vot_bean" extra.
        mVotListBean = (VotListBean) getIntent().getSerializableExtra("vot_bean");
        setTitle(ResUtils.getString(R.string.vot_detail));

        // Meeting types other than 1, 2 and 3 keep the layout's default topic and section
        // visibility.
        if (mVotListBean.getMeetingType() == 1) {
            bindingView.topic.setText("分配红利");
            // Distribution type 1 gets one label and any other value the other one.
            if (mVotListBean.getDistributionType() == 1) {
                bindingView.allocationType.setText("指定分配");
            } else {
                bindingView.allocationType.setText("平均分配");
            }

            // The count and money are shown with a unit suffix, e.g. 12 becomes "12名村员".
            bindingView.allocationMemberNum.setText(mVotListBean.getDistributionPersoncount() + "名村员");
            bindingView.allocationCount.setText(mVotListBean.getDistributionMoney() + "元");

            bindingView.layoutSupport.setVisibility(View.VISIBLE);
            bindingView.content.setVisibility(View.GONE);

        } else if (mVotListBean.getMeetingType() == 2) {
            bindingView.topic.setText("弹劾村长");
            bindingView.layoutSupport.setVisibility(View.GONE);
            bindingView.content.setVisibility(View.VISIBLE);
            bindingView.content.setText(mVotListBean.getContent());

        } else if (mVotListBean.getMeetingType() == 3) {
            bindingView.topic.setText("村长辞职");
            bindingView.layoutSupport.setVisibility(View.GONE);
            bindingView.content.setVisibility(View.VISIBLE);
            bindingView.content.setText(mVotListBean.getContent());
        }

        // Appending "" turns the number into text; setText with a bare int would be read as a
        // resource id.
        bindingView.supportNum.setText(mVotListBean.getSupportNum() + "");
        bindingView.opposeNum.setText(mVotListBean.getOpposeNum() + "");

        bindingView.meetTime.setText(mVotListBean.getCreateTime());

    }
}
