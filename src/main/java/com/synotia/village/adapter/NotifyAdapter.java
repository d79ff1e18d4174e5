/*
 * Shows notices in two layouts, chosen per row by whether the notice has an image address, and
 * binds creation time, title and an image into either one.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.NoticeBean;

import java.util.List;

public class NotifyAdapter extends BaseRecyclerAdapter<NoticeBean> {

    public static int WITH_IMAGE = 1;
    public static int NO_IMAGE = 2;

    public NotifyAdapter(Context context, List<NoticeBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // A null bean, or a null or empty image address, yields NO_IMAGE.
        NoticeBean noticeBean = getData().get(position);

        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getNoticeImg())) {
            return WITH_IMAGE;
        }
        return NO_IMAGE;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == WITH_IMAGE) {
            return R.layout.item_notify_with_image;
        }
        return R.layout.item_notify_no_image;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NoticeBean item) {
        holder.setText(R.id.createTime, item.getCreateTime());
        holder.setText(R.id.title, item.getTitle());

        // The image load runs for both view types, and a failed load shows the bg_notify mipmap
        // instead.
        Glide.with(holder.getContext())
                .load(item.getNoticeImg())
                .error(R.mipmap.bg_notify)
                .into(holder.getImageView(R.id.bg_notice));
    }

}
