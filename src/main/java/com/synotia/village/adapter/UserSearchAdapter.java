/*
 * Shows user search results with an avatar and nickname. Each row has either an add button that
 * hands the user to the hosting SearchFriendActivity or a label marking an existing friend.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.activity.SearchFriendActivity;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.UserModel;

import java.util.List;

public class UserSearchAdapter extends BaseRecyclerAdapter<UserModel.FriendBean> {

    public UserSearchAdapter(Context context, List<UserModel.FriendBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserModel.FriendBean bean) {
        Glide.with(holder.getContext())
                .load(bean.getHeadimgurl())
                .error(R.drawable.vector_default_icon)
                .into(holder.getImageView(R.id.user_icon));
        holder.getTextView(R.id.nick_name).setText(bean.getNickname());
        // The cast requires the holder's context to be a SearchFriendActivity; any other host
        // throws ClassCastException on click.
        holder.setClickListener(R.id.btn_add, (View v)->{
            ((SearchFriendActivity) holder.getContext()).jumpApplyActivity(bean);
        });

        // An isFriend value of 2 shows the friend label and hides the add button, and any other
        // value does the reverse. Both branches set both views because holders are recycled.
        if (bean.getIsFriend() == 2){
            holder.getView(R.id.txt_is_friend).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_add).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.txt_is_friend).setVisibility(View.GONE);
            holder.getView(R.id.btn_add).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_user_item;
    }
}
