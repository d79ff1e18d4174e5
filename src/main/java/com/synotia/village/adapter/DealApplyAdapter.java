/*
 * Binds friend-request rows: nickname, avatar with a fallback image, the request message and a
 * status label. Only status 1 gets the styled button, whose tap calls agreeFriendApply on the
 * hosting DealApplyActivity with the requester's user id and 2; the other known statuses show a
 * plain grey label.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.activity.DealApplyActivity;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.utils.ResUtils;

import java.util.List;

public class DealApplyAdapter extends BaseRecyclerAdapter<ContactBean> {

    public DealApplyAdapter(Context context, List<ContactBean> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ContactBean item) {
        holder.getTextView(R.id.user_name).setText(item.getNickname());
        Glide.with(holder.getContext()).load(item.getHeadimgurl()).error(R.drawable.vector_default_icon).into(holder.getImageView(R.id.user_icon));
        // An empty or null message falls back to a default request text.
        holder.getTextView(R.id.nick_name).setText(TextUtils.isEmpty(item.getInfo()) ? "对方请求添加好友" : item.getInfo());
        // Rows are recycled, so the accept styling and listener are reset before the status is applied.
        holder.getTextView(R.id.text_status).setBackgroundColor(0);
        holder.setClickListener(R.id.text_status, null);
        holder.getTextView(R.id.text_status).setTextColor(ResUtils.getColor(R.color.color_999));
        // Status 1 is the only actionable state; it overrides the grey reset above with the accent
        // background and white text.
        if (item.getStatus() == 1) { //添加
            holder.getTextView(R.id.text_status).setBackgroundResource(R.drawable.bg_btn_login);
            holder.getTextView(R.id.text_status).setTextColor(ResUtils.getColor(R.color.color_white));
            holder.getTextView(R.id.text_status).setText("接受");
            // The context is cast to DealApplyActivity, so this adapter only works inside that
            // screen.
            holder.setClickListener(R.id.text_status, (v) -> {
                ((DealApplyActivity) holder.getContext()).agreeFriendApply(item.getUserId(), 2);
            });
        } else if (item.getStatus() == 2) {
            holder.getTextView(R.id.text_status).setText("已添加");
        } else if (item.getStatus() == 3) {
            holder.getTextView(R.id.text_status).setText("已拒绝");
        } else if (item.getStatus() == 4) {
            holder.getTextView(R.id.text_status).setText("已删除");
        } else if (item.getStatus() == 6) {
            holder.getTextView(R.id.text_status).setText("已拉黑");
        } else if (item.getStatus() == 8) {
            holder.getTextView(R.id.text_status).setText("已举报");
        }

    }

    @Override
    public int getItemLayoutId(int pos) {
        return R.layout.recycler_apply_item;
    }
}
