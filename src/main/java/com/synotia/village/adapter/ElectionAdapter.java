/*
 * Binds election candidates: name, vote count and avatar, where an avatar tap opens the
 * candidate's nomination detail. The vote button either opens a friend picker when the election
 * model has upStatus 1, keeping the tapped candidate in the public bean field, or votes directly
 * through the hosting ElectionActivity. When the model names an upUserId, only that candidate's
 * button is enabled and relabelled.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.activity.ElectionActivity;
import com.synotia.village.activity.NominateDetailActivity;
import com.synotia.village.activity.StartMeetActivity;
import com.synotia.village.activity.VFriendFindActivity;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.CanidateUserModel;
import com.synotia.village.utils.ResUtils;

import java.util.List;

public class ElectionAdapter extends BaseRecyclerAdapter<CanidateUserModel.CandidateListBean> {

    private CanidateUserModel canidateUserModel;
    /**
     * Set when the friend picker is opened, so code handling the pick can read which candidate was
     * tapped.
     */
    public CanidateUserModel.CandidateListBean bean;

    public ElectionAdapter(Context context, List<CanidateUserModel.CandidateListBean> data) {
        super(context, data);
    }

    public void setCandidateListBean(CanidateUserModel.CandidateListBean candidateListBean) {
        bean = candidateListBean;
    }

    public void setCandidateUserModel(CanidateUserModel candidate) {
        canidateUserModel = candidate;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CanidateUserModel.CandidateListBean item) {
        holder.setText(R.id.user_name, item.getNickname());
        // The count is turned into text before it is put into the vot_num format string.
        holder.setText(R.id.vote_num, String.format(ResUtils.getString(R.string.vot_num), "" + item.getSupportNum()));

        Glide.with(holder.getContext())
                .load(item.getHeadimgurl())
                .error(R.drawable.vector_default_icon)
                .into(holder.getImageView(R.id.election_icon));

        holder.setClickListener(R.id.election_icon, (v) -> {
            // The detail screen gets elect_type 1, the candidate's id (not its user id) and the
            // whole candidate item.
            holder.getContext().startActivity(new Intent(holder.getContext(), NominateDetailActivity.class)
                    .putExtra("elect_type", 1)
                    .putExtra("elect_user_id", item.getId())
                    .putExtra("nomination", item));
        });

        holder.setClickListener(R.id.txt_vot, (v)->{

            // With no model set, or any upStatus other than 1, the tap votes directly, which needs
            // an ElectionActivity as context.
            if(canidateUserModel != null && canidateUserModel.getUpStatus() == 1) {
                holder.getContext().startActivity(new Intent(holder.getContext(), VFriendFindActivity.class)
                        .putExtra("vfriend_type", StartMeetActivity.SEND_SUPPORT_PICK));
                setCandidateListBean(item);
            } else {
                ((ElectionActivity)holder.getContext()).userVot(item);
            }

        });

        // For example, with upUserId "u7" the row whose user id is "u7" is enabled with the new
        // label and every other row is disabled.
        if (canidateUserModel != null && !TextUtils.isEmpty(canidateUserModel.getUpUserId())) {
            if (canidateUserModel.getUpUserId().equals(item.getUserId())) {
                holder.getTextView(R.id.txt_vot).setText("拉票");
                holder.getTextView(R.id.txt_vot).setEnabled(true);
            } else {
                holder.getTextView(R.id.txt_vot).setEnabled(false);
            }
        }
    }

    @Override
    public int getItemLayoutId(int pos) {
        return R.layout.election_item;
    }
}
