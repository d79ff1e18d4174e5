package com.synotia.village.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.synotia.village.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images (local paths), each with a remove mark, followed by an add cell while
 * fewer than the maximum are picked. Cells are square and built in code.
 */
public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context mContext;
    private final OnAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private List<String> mList = new ArrayList<>();
    private int mSelectMax = 9;

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so a removal here also removes the path there.
     */
    public void setSelectList(List<String> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new SquareLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.delete.setVisibility(View.GONE);
            Glide.with(mContext).clear(holder.image);
            holder.image.setImageResource(R.drawable.ic_add_image);
            holder.image.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.delete.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(mList.get(position)).centerCrop().into(holder.image);
        holder.image.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(index, v);
            }
        });
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < mList.size()) {
                mList.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, getItemCount());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ViewHolder(SquareLayout itemView) {
            super(itemView);
            image = itemView.image;
            delete = itemView.delete;
        }
    }

    /** A cell as tall as it is wide: the image and a remove mark in its top-right corner. */
    static class SquareLayout extends FrameLayout {
        final ImageView image;
        final TextView delete;

        SquareLayout(Context context) {
            super(context);
            int pad = QMUIDisplayHelper.dp2px(context, 4);
            setPadding(pad, pad, pad, pad);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            delete.setBackgroundColor(Color.parseColor("#88000000"));
            int size = QMUIDisplayHelper.dp2px(context, 20);
            addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
