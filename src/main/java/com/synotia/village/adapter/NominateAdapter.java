/*
 * Lists nomination candidates under first-letter headers, each with avatar, nickname, the number
 * of times they were nominated and one action button. The current NiminationBean, set through
 * setCurrentNimination, decides per row whether the button canvasses or nominates, and taps go to
 * the hosting NominateActivity.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.activity.NominateActivity;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.NiminationBean;

import java.util.List;

public class NominateAdapter extends BaseRecyclerAdapter<NiminationBean.CandidateListBean> {


    public NominateAdapter(Context context, List<NiminationBean.CandidateListBean> data) {
        super(context, data);
    }

    /**
     * Must be set before any action button is tapped, because the click handler reads its
     * upUserId.
     */
    private NiminationBean niminationBean;

    public void setCurrentNimination(NiminationBean nimination) {
        this.niminationBean = nimination;
    }

    public NiminationBean getCurrentNimination() {
        return this.niminationBean;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NiminationBean.CandidateListBean item) {

        holder.setText(R.id.user_name, item.getNickname());
        holder.setText(R.id.support_num, "被提名" + item.getNominationNum() + "次");
        Glide.with(holder.getContext())
                .load(item.getHeadimgurl())
                .error(R.drawable.vector_default_icon)
                .into(holder.getImageView(R.id.user_icon));


        // A header shows only on the first row or where the letter differs from the previous row,
        // so data must be sorted by letter; for letters A, A, B the header appears at positions 0
        // and 2.
        if (position != 0 && item.getFirstLetter().equals(getData().get(position - 1).getFirstLetter())) {
            holder.getTextView(R.id.letter).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.letter).setVisibility(View.VISIBLE);
            holder.setText(R.id.letter, item.getFirstLetter());
        }


        holder.setClickListener(R.id.btn_canvass, v -> {
            // The candidate whose id matches upUserId gets canvassing; every other row triggers
            // nomination.
            if (item.getUserId().equals(niminationBean.getUpUserId())) {
                ((NominateActivity) holder.getContext()).userCanvass(item);
            } else {
                //提名相关
                ((NominateActivity) holder.getContext()).userNomination(item);
            }
        });

        // With no current nomination or an empty upUserId, the button keeps whatever text and
        // enabled state the layout or a recycled row left on it.
        if (niminationBean != null && !TextUtils.isEmpty(niminationBean.getUpUserId())) {
            //当前用户状态 upUserId 是否为 userId
            if (item.getUserId().equals(niminationBean.getUpUserId())) {
                holder.getTextView(R.id.btn_canvass).setText("拉票");
                holder.getTextView(R.id.btn_canvass).setEnabled(true);
            } else {
                //提名相关
                holder.getTextView(R.id.btn_canvass).setText("提名");
                // Non-matching rows get the nomination label but are disabled, so once upUserId is
                // known only the matching candidate's button can be tapped.
                holder.getTextView(R.id.btn_canvass).setEnabled(false);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.activity_nominate_vertical_item;
    }
}
