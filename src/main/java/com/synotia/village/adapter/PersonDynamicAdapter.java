/*
 * Lists one user's posts with content, time, like count, comment count and the first attached
 * image, grouping posts under a shared date line. Deleting is offered only on the logged-in user's
 * own posts: a confirm dialog hands the post to the OnDynamicListener shared with DynamicAdapter,
 * and the removal itself is left to that listener.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;

import java.util.List;

public class PersonDynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {
    public PersonDynamicAdapter(Context context, List<DynamicBean> data) {
        super(context, data);
    }

    /**
     * Read once when the adapter is created; its user id decides which rows get a delete button.
     */
    private LoginBean loginBean = SPUtils.getLoginBean();
    private DynamicAdapter.OnDynamicListener mListener;

    public void setOnDynamicListener(DynamicAdapter.OnDynamicListener listener) {
        this.mListener = listener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, DynamicBean item) {
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.publish_time, item.getCreateTime());
        holder.setText(R.id.txt_good, String.valueOf(item.getFabulous()));
        // The comment count is the size of the comments list, so each post needs a non-null list.
        holder.setText(R.id.txt_commend, String.valueOf(item.getComments().size()));

        if (item.getImages() != null && !item.getImages().isEmpty()) {
            holder.getView(R.id.dynamic_image).setVisibility(View.VISIBLE);
            // Only the first image is shown, even when a post has several.
            String url = item.getImages().get(0).getImgUrl();
            Glide.with(holder.getContext())
                    .load(url)
                    .error(R.drawable.vector_drawable_ease_image_default)
                    .into(holder.getImageView(R.id.dynamic_image));
        } else {
            holder.getView(R.id.dynamic_image).setVisibility(View.GONE);
        }

        // The time line is hidden when the previous post shares the first ten characters of its
        // creation time, so only the first post of each such run shows it; both times need at
        // least ten characters.
        if (position > 0 && getData().get(position - 1).getCreateTime().substring(0, 10).equals(item.getCreateTime().substring(0, 10))) {
            holder.getTextView(R.id.publish_time).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.publish_time).setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the button's space, so the row layout keeps its spacing
        // for other users' posts.
        holder.getView(R.id.dynamic_delete).setVisibility(loginBean.getUserId().equals(item.getUserId()) ? View.VISIBLE : View.INVISIBLE);
        holder.setClickListener(R.id.dynamic_delete, v -> {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(holder.getContext());
            builder.setMessage(R.string.sure_delete_dynamic);
            builder.setCancelable(true);
            builder.addAction(R.string.cancel, (dialog, index1) -> dialog.dismiss());
            builder.addAction(R.string.confirm, (dialog, index1) -> {
                // With no listener registered, confirming just closes the dialog.
                if (mListener != null) {
                    mListener.onDynamicClick(holder.getView(R.id.dynamic_delete), item);
                }
                dialog.dismiss();
            });
            builder.show();
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mine_dynamic;
    }
}
