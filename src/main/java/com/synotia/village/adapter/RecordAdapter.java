/*
 * Lists meeting records in three row layouts, one per meeting kind, each showing the creation
 * time, a topic label and whether the meeting passed. The meeting type drives both the layout
 * choice and which fields bindData fills in.
 */
package com.synotia.village.adapter;

import android.content.Context;

import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.VotListBean;

import java.util.List;

public class RecordAdapter extends BaseRecyclerAdapter<VotListBean> {

    /**
     * These are plain mutable instance fields, not constants. The view type numbers do not match
     * the meeting types: meeting type 2 maps to COMPLAIN, which is 3.
     */
    public int SUPPORT = 1;
    public int ELECTION = 2;
    public int COMPLAIN = 3;

    public RecordAdapter(Context context, List<VotListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == SUPPORT){
            return R.layout.meet_record_item;
        }else if (viewType == COMPLAIN){
            return R.layout.meet_record_item_2;
        }
        return R.layout.meet_record_item_3;
    }

    @Override
    public int getItemViewType(int position) {
        // Meeting type 1 gives view type 1 and meet_record_item. Type 2 gives view type 3 and
        // meet_record_item_2. Any other type gives view type 2 and meet_record_item_3.
        if (getItem(position).getMeetingType() == 1){
            return SUPPORT;
        }else if (getItem(position).getMeetingType() == 2){
            return COMPLAIN;
        }
        return ELECTION;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, VotListBean bean) {
        holder.setText(R.id.occur_time, bean.getCreateTime());
        if (bean.getMeetingType() == 1){
            holder.setText(R.id.meet_topic, "村民援助");
            // Concatenating with an empty string turns each value into text; a null value shows as
            // the word null.
            holder.setText(R.id.integrate, "" + bean.getDistributionMoney());
            holder.setText(R.id.support_name, "" + bean.getDistributionPersoncount());
            holder.setText(R.id.support_num, "" + bean.getSupportNum());
            holder.setText(R.id.oppose_num, "" + bean.getOpposeNum());
            holder.setText(R.id.build_name, "" + bean.getNickname());
            holder.setText(R.id.begin_time, "" + bean.getCreateTime());
        }else if(bean.getMeetingType() == 2){
            holder.setText(R.id.meet_topic, "弹劾村长");
            holder.setText(R.id.oppose_num, "" + bean.getOpposeNum());
            holder.setText(R.id.support_num, "" + bean.getSupportNum());
            holder.setText(R.id.content, bean.getContent());
            holder.setText(R.id.build_name, "" + bean.getNickname());
            holder.setText(R.id.begin_time, "" + bean.getCreateTime());
        }else {
            holder.setText(R.id.meet_topic, "村长竞选");
            holder.setText(R.id.begin_time, "" + bean.getCreateTime());
        }

        // Only meeting status 3 counts as passed; every other status shows the failed label.
        holder.setText(R.id.meet_result, bean.getMeetingStatus() == 3? "会议通过": "会议失败");
    }
}
