package com.synotia.village.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.VillageCreateModel;

import java.util.List;

/**
 * A village's history: one row per event with its time and text. Rows are built in code.
 */
public class VillageHisAdapter extends BaseRecyclerAdapter<VillageCreateModel.HisBean> {

    private static final int ID_TIME = 1;
    private static final int ID_CONTENT = 2;

    public VillageHisAdapter(Context context, List<VillageCreateModel.HisBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = QMUIDisplayHelper.dp2px(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView time = new TextView(context);
        time.setId(ID_TIME);
        time.setTextSize(12);
        time.setTextColor(Color.parseColor("#999999"));
        row.addView(time);
        TextView content = new TextView(context);
        content.setId(ID_CONTENT);
        content.setTextSize(15);
        content.setTextColor(Color.parseColor("#333333"));
        content.setPadding(0, pad / 3, 0, 0);
        row.addView(content);
        return new RecyclerViewHolder(row);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VillageCreateModel.HisBean item) {
        holder.setText(ID_TIME, item.getCreateTime());
        holder.setText(ID_CONTENT, item.getContent());
    }

    /**
     * Unused: rows are built in onCreateViewHolder.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return 0;
    }
}
