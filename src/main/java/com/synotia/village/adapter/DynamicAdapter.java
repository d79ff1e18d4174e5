/*
 * Binds posts in a feed: a nine-image grid with full-screen preview, text, author, group, relative
 * time, like and comment counts, a delete action shown only on the user's own posts, and the
 * post's comments. Every tap is forwarded to one OnDynamicListener through onDynamicClick with the
 * tapped view, so the listener tells comment, avatar, like and delete apart by that view.
 * Comment-row taps go to onCommentClick instead. The constructor reads the stored login, so a
 * login must exist before the adapter is built.
 */
package com.synotia.village.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zh.core.imageview.preview.PreviewBuilder;
import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.CommentBean;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.TimeUtils;
import com.synotia.village.widget.NineGridView;
import com.synotia.village.widget.VerticalCommentWidget;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {

    private OnDynamicListener mListener;
    /**
     * Overwritten on every bind, so it only ever holds the grid of the row bound last.
     */
    private NineGridView nineGridView;
    private RequestOptions mRequestOptions ;

    private DrawableTransitionOptions mDrawableTransitionOptions;

    private LoginBean.UserBean mUserBean;

    public void setOnDynamicListener(OnDynamicListener listener) {
        mListener = listener;
    }

    private Context mContext;

    public DynamicAdapter(Context context, List<DynamicBean> data) {
        super(context, data);
        // One set of crop and cross-fade options is built here and shared by every row's image
        // adapter.
        mRequestOptions=new RequestOptions().centerCrop();
        mDrawableTransitionOptions=DrawableTransitionOptions.withCrossFade();
        mContext=context;
        // Cached once; bindData compares it with each post's author to decide whether the delete
        // action is shown.
        mUserBean=SPUtils.getLoginBean().getUser();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, DynamicBean item) {
        //用自定义的views
        nineGridView =
                (NineGridView) holder.getView(R.id.nine_grid_view);
        // Each bind builds a fresh image adapter for the row's images, so recycled rows never show
        // another post's pictures.
        nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImages()));
        nineGridView.setOnImageClickListener((ninePos, view1) -> {
            // The context is cast to Activity for the preview; it opens on the tapped image's
            // index over the post's info list.
            PreviewBuilder.from((Activity) mContext)
                    .setImgs(item.getInfoList())
                    .setCurrentIndex(ninePos)
                    .setType(PreviewBuilder.IndicatorType.Number)
                    .start();

        });

        holder.getTextView(R.id.text_content).setText(item.getContent());
        holder.getTextView(R.id.dynamic_user_name).setText(item.getNickname());
        holder.getTextView(R.id.dynamic_village_name).setText(item.getGroupName());
        holder.getTextView(R.id.txt_publish_time).setText(TimeUtils.getDynamicTimeDec(item.getCreateTime()));

        // A count of zero or less shows the label instead, e.g. 0 shows the text label and 7 shows
        // "7".
        holder.getTextView(R.id.txt_good).setText(item.getFabulous() <= 0 ? "点赞" : String.valueOf(item.getFabulous()));
        // The selected state marks whether the current user has liked the post.
        holder.getTextView(R.id.txt_good).setSelected(item.isIffabulous());

        //评论
        holder.getTextView(R.id.txt_commend).setText(item.getComments().size() <= 0 ? ResUtils.getString(R.string.comment) : String.valueOf(item.getComments().size()));

        // The comment button and the avatar send the same callback; only the view passed along
        // differs.
        holder.setClickListener(R.id.txt_commend, (v) -> {
            if (mListener != null) {
                mListener.onDynamicClick(v, item);
            }
        });

        // Delete is visible only when the post's author id equals the logged-in user's id.
        holder.getTextView(R.id.txt_delete).setVisibility(item.getUserId().equals(mUserBean.getId())?View.VISIBLE:View.GONE);

        Glide.with(mContext).load(item.getHeadimgurl()).error(R.drawable.vector_default_icon).into(holder.getImageView(R.id.dynamic_user_icon));

        holder.setClickListener(R.id.dynamic_user_icon, (v) -> {
            if (mListener != null) {
                mListener.onDynamicClick(v, item);
            }
        });

        holder.setClickListener(R.id.txt_good, (v) -> {
            // The button is set back to the post's current like state; any change of that state is
            // left to the listener.
            v.setSelected(item.isIffabulous());
            if (mListener != null) {
                mListener.onDynamicClick(v, item);
            }
        });

        holder.setClickListener(R.id.txt_delete, (v) -> {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(R.string.sure_delete_dynamic)
                    .setCancelable(true)
                    .addAction(R.string.cancel, (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(R.string.confirm, (dialog, index) -> {
                        if (mListener != null) {
                            // The delete view is passed rather than the dialog's, so the listener
                            // recognises the delete action by the same view it would get from a
                            // direct tap.
                            mListener.onDynamicClick(holder.getView(R.id.txt_delete),item);
                        }
                        dialog.dismiss();
                    })
                    .show();

        });
        List<CommentBean> commentItems = new ArrayList<>();
        // Comments are built in reverse order, e.g. a list [a, b, c] is shown as c, b, a.
        for (int index = item.getComments().size() - 1; index >= 0; index--) {
            commentItems.add(item.getComments().get(index).build(mContext));
        }
        VerticalCommentWidget view = (VerticalCommentWidget) holder.getView(R.id.vertical_comment_widget);
        view.setOnCommentItemClickListener((commentBean) -> {
            if (mListener != null) {
                mListener.onCommentClick(item, commentBean);
            }
        });

        view.addComments(commentItems);
    }

    @Override
    public int getItemLayoutId(int pos) {
        return R.layout.item_recycle_dynamic;
    }

    public interface OnDynamicListener {
        void onDynamicClick(View view, DynamicBean bean);

        void onCommentClick(DynamicBean dynamicBean, CommentBean commentBean);
    }
}
