/*
 * Binds contact rows with a friend's nickname and avatar into the item_contact_friend layout,
 * showing a default image when the avatar fails to load.
 */
package com.synotia.village.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.ContactBean;

import java.util.List;

public class FriendDataAdapter  extends BaseRecyclerAdapter<ContactBean> {
    public FriendDataAdapter(Context context, List<ContactBean> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ContactBean item) {

        holder.setText(R.id.friend_name,item.getNickname());
        Glide.with(holder.getContext()).load(item.getHeadimgurl()).error(R.drawable.vector_drawable_ease_image_default).into(holder.getImageView(R.id.friend_icon));

    }

    @Override
    public int getItemLayoutId(int pos) {
        return R.layout.item_contact_friend;
    }
}
