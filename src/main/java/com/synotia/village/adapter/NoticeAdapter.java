/*
 * Binds each NoticeBean's title, creation time and content as plain text into one notice row
 * layout, with no images, clicks or view types.
 */
package com.synotia.village.adapter;

import android.content.Context;

import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseRecyclerAdapter<NoticeBean> {


    public NoticeAdapter(Context context, List<NoticeBean> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NoticeBean item) {
        // Values go in exactly as the bean holds them; the time is not reformatted.
        holder.setText(R.id.notice_title, item.getTitle());
        holder.setText(R.id.notice_time, item.getCreateTime());
        holder.setText(R.id.content, item.getContent());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.reculer_notice_item;
    }
}
