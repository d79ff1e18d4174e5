/*
 * Lists village members with avatar, nickname, remarks and a check box whose state lives in each
 * bean's checked flag. A select-all state kept in isAllChecked is stamped onto every bean whenever
 * setData loads a list, and unchecking any single row tells the hosting VillageNativeActivity to
 * clear its select-all state.
 */
package com.synotia.village.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.activity.VillageNativeActivity;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.base.RecyclerViewHolder;
import com.synotia.village.model.VMemberModel;

import java.util.List;

public class MemberAdapter extends BaseRecyclerAdapter<VMemberModel.MemberBean> {

    /**
     * Only applied inside setData, so it must be set before the data arrives; changing it later
     * leaves current rows as they are.
     */
    private boolean isAllChecked;

    public boolean isAllChecked() {
        return isAllChecked;
    }

    public void setAllChecked(boolean allChecked) {
        isAllChecked = allChecked;
    }

    @Override
    public void setData(List<VMemberModel.MemberBean> data) {
        super.setData(data);
        // Overwrites any checked value the incoming beans carried; with isAllChecked true, a list
        // of three beans binds as three ticked rows.
        for (VMemberModel.MemberBean bean : data) {
            bean.setChecked(isAllChecked);
        }
        notifyDataSetChanged();
    }

    public MemberAdapter(Context context, List<VMemberModel.MemberBean> data) {
        super(context, data);
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, VMemberModel.MemberBean item) {
        // A recycled row still holds the previous item's listener, which setChecked would fire.
        ((AppCompatCheckBox) holder.getView(R.id.check_agree)).setOnCheckedChangeListener(null);
        ((AppCompatCheckBox) holder.getView(R.id.check_agree)).setChecked(item.isChecked());
        holder.setText(R.id.user_name, item.getUsernickname());
        holder.setText(R.id.user_dec, item.getRemarks());
        Glide.with(holder.getContext())
                .load(item.getUserheadimgurl())
                .error(R.drawable.vector_default_icon)
                .into(holder.getImageView(R.id.user_icon));

        ((AppCompatCheckBox) holder.getView(R.id.check_agree)).setChecked(item.isChecked());
        ((AppCompatCheckBox) holder.getView(R.id.check_agree))
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The context is cast to VillageNativeActivity, so this adapter works only
                    // inside that activity; checking a row never turns select-all back on.
                    if (isChecked == false) {
                        ((VillageNativeActivity) holder.getContext()).setAllCheck(false);
                    }
                    item.setChecked(isChecked);
                });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_member_item;
    }
}
