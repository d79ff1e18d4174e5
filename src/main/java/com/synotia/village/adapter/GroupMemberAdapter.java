/*
 * Shows a grid of group members as avatar-and-nickname tiles, which can be followed by an add tile
 * and a reduce tile whose taps go to OnAddPicClickListener. Two flags decide which tiles appear:
 * isManager appends both extra tiles, and remove mode shows members only and lets the user toggle
 * a delete marker on every member except the logged-in one. Set the flags before handing over the
 * list, because setSelectList filters by remove mode at that moment and neither it nor the setters
 * refresh the view; update does.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.model.bean.ChatGroupUserBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {
    /**
     * When true, getItemCount adds both the add and the reduce tile, and this takes precedence
     * over remove mode.
     */
    private boolean isManager;
    /**
     * Set through setDeleteMemberMode; it hides the add tile for non-managers, turns on delete
     * markers and drops the logged-in user in setSelectList.
     */
    private boolean isRemoveMode;

    public interface OnAddPicClickListener {
        void onAddPicClick();

        void onReduceClick();
    }

    private LayoutInflater mInflater;
    private List<ChatGroupUserBean> mList = new ArrayList<>();
    private int mSelectMax = 9;
    /**
     * Read once from SPUtils at construction; its user id marks the member who can never be
     * toggled for removal.
     */
    private LoginBean mLoginBean;
    /**
     * 点击添加图片跳转
     */
    private OnAddPicClickListener mOnAddPicClickListener;
    public static final int TYPE_IC_ADD = 1;
    public static final int TYPE_IC_REDUCE = 2;
    public static final int TYPE_PICTURE = 3;

    public GroupMemberAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        mLoginBean = SPUtils.getLoginBean();
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.mSelectMax = selectMax;
    }

    /**
     * Stores the given list itself and, in remove mode, deletes the logged-in user's entries from
     * that same list, so the caller's list shrinks too.
     */
    public void setSelectList(List<ChatGroupUserBean> list) {
        this.mList = list;
        if (isRemoveMode) {
            Iterator<ChatGroupUserBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                ChatGroupUserBean bean = iterator.next();
                if (mLoginBean.getUserId().equals(bean.getUserId())) {
                    iterator.remove();
                }
            }
        }
    }

    public List<ChatGroupUserBean> getSelectList() {
        return mList;
    }

    /**
     * Replaces the list with no remove-mode filtering and redraws every tile.
     */
    public void update(List<ChatGroupUserBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public int getItemViewType(int position) {
        // Members fill positions 0 to size-1, the add tile sits at size, and anything after it is
        // the reduce tile; with 3 members and isManager, positions 0-2 are members, 3 is add and 4
        // is reduce.
        if (position < mList.size()) {
            return TYPE_PICTURE;
        } else if (position == mList.size()) {
            return TYPE_IC_ADD;
        }
        return TYPE_IC_REDUCE;
    }

    @Override
    public int getItemCount() {
        // Manager gets size+2, remove mode gets size, otherwise size+1, so a non-manager sees the
        // add tile but never the reduce tile.
        if (isManager)
            return mList.size() + 2;
        if (isRemoveMode)
            return mList.size();
        else
            return mList.size() + 1;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_select_image_grid_item_2, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {

        return position == mList.size();

    }

    public void setDeleteMemberMode(boolean isRemoveMode) {
        this.isRemoveMode = isRemoveMode;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        // The extra tiles reuse the member layout, so the delete marker is hidden to clear any
        // state left by a recycled member row.
        if (viewType == TYPE_IC_ADD) {
            holder.llDelete.setVisibility(View.GONE);
            holder.ivSelectPic.setImageResource(R.drawable.ic_add_image);
            holder.ivSelectPic.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());

        } else if (getItemViewType(position) == TYPE_IC_REDUCE) {
            holder.llDelete.setVisibility(View.GONE);
            holder.ivSelectPic.setImageResource(R.drawable.vector_drawable_reduce);
            holder.ivSelectPic.setOnClickListener(v -> mOnAddPicClickListener.onReduceClick());
        } else {
            ChatGroupUserBean bean = mList.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(bean.getUser().getHeadimgurl())
                    .centerCrop()
                    .into(holder.ivSelectPic);

            holder.mTextName.setText(bean.getChatNickname());

            // Outside remove mode the marker is always hidden, so a recycled row never shows an
            // earlier selection.
            if (isRemoveMode) {
                holder.llDelete.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
            } else {
                holder.llDelete.setVisibility(View.GONE);
            }

            // A listener is attached only if one was registered before binding; registering later
            // takes effect on the next bind.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (isRemoveMode) {
                        // The logged-in user can't be toggled; any other member flips its selected
                        // flag and the marker follows at once, without a rebind.
                        if (!bean.getUserId().equals(mLoginBean.getUserId())) {
                            mList.get(position).setSelected(!bean.isSelected());
                            holder.llDelete.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
                        }
                    }
                    // The click is reported in and out of remove mode, with the holder's current
                    // adapter position.
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 用户昵称
         */
        TextView mTextName;
        /**
         * 头像
         */
        AppCompatImageView ivSelectPic;
        /**
         * 删除图标
         */
        LinearLayout llDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.username);
            ivSelectPic = itemView.findViewById(R.id.iv_select_pic);
            llDelete = itemView.findViewById(R.id.ll_delete);
        }
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View v);
    }


}
