/*
 * Shows a list of vote items in two row layouts chosen by each item's meeting type, with support
 * and oppose counts and buttons. The item's vote status decides which button is disabled and
 * relabelled. Both buttons pass their clicked view and item to one optional listener, so the
 * caller tells them apart by the view.
 */
package com.synotia.village.adapter;

import android.content.Context;
import android.view.View;

import com.synotia.village.R;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.bean.VotListBean;

import java.util.List;

public class PointAdapter extends BaseRecyclerAdapter<VotListBean> {

    /**
     * Optional and read only at click time, so it may be set after rows are bound; clicks are
     * ignored while it is null.
     */
    private OnChildViewClickListener listener;

    public PointAdapter(Context context, List<VotListBean> dataList) {
        super(context, dataList);
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The meeting type doubles as the view type, so getItemLayoutId and bindData branch on the
        // same value.
        return getItem(position).getMeetingType();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, VotListBean bean) {
        holder.setText(R.id.support_text, String.format(holder.getContext().getString(R.string.support_span),
                bean.getSupportNum()));
        holder.setText(R.id.oppose_text, String.format(holder.getContext().getString(R.string.oppose_span),
                bean.getOpposeNum()));
        // Every branch sets both labels and both enabled states because a recycled holder may
        // still carry another item's vote state. Status 1 locks support, status 2 locks oppose,
        // and any other value leaves both open.
        if (bean.getVoteStatus() == 1) {
            holder.setText(R.id.btn_support,"已支持" );
            holder.setText(R.id.btn_oppose,"反对" );
            holder.getView(R.id.btn_support).setEnabled(false);
            holder.getView(R.id.btn_oppose).setEnabled(true);
        }else if (bean.getVoteStatus() == 2) {
            holder.setText(R.id.btn_support,"支持" );
            holder.setText(R.id.btn_oppose,"已反对" );
            holder.getView(R.id.btn_support).setEnabled(true);
            holder.getView(R.id.btn_oppose).setEnabled(false);
        }else {
            holder.setText(R.id.btn_support,"支持" );
            holder.setText(R.id.btn_oppose,"反对" );
            holder.getView(R.id.btn_support).setEnabled(true);
            holder.getView(R.id.btn_oppose).setEnabled(true);
        }

        // Type 2 rows show only the content and type 1 rows show only the allocation fields. Other
        // types get neither, though they are given the type 1 layout.
        if (getItemViewType(position) == 2) {
            holder.setText(R.id.content, bean.getContent() );
        } else if(getItemViewType(position) == 1) {
            // A distributionType of 1 picks the first label; any other value picks the second.
            holder.setText(R.id.allocation, bean.getDistributionType() ==1?"指定分配":"平均分配");
            holder.setText(R.id.allocation_count, bean.getDistributionMoney()+ "元" );
            holder.setText(R.id.allocation_member_num, bean.getDistributionPersoncount() + "名村员");
        }

        holder.setClickListener(R.id.btn_support, (View v)->{
            if (listener != null) listener.onClick(v, bean);
        });
        holder.setClickListener(R.id.btn_oppose, (View v)->{
            if (listener != null) listener.onClick(v, bean);
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 1){
            return R.layout.layout_point_holder;
        }else if (viewType == 2){
            return R.layout.layout_point_holder_2;
        }
        return R.layout.layout_point_holder;
    }

    public interface OnChildViewClickListener {
        void onClick(View v, VotListBean votBean);
    }
}
