/*
 * Feeds a sticky list of group members grouped under letter headers, showing each member's group
 * nickname, avatar and a selection mark. There is no checkbox: the mark only reflects the isSelect
 * flag of the MemberSectionItem at that position. Nothing here changes that flag, so a change
 * shows up only after the row is rebound.
 */
package com.synotia.village.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.synotia.village.R;
import com.synotia.village.support.MemberSectionItem;
import com.synotia.village.support.QDLoadingItemView;
import com.synotia.village.support.SectionHeader;

public class QDMemberSectionAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, MemberSectionItem> {

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_letter, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        // Rows reuse the contact friend layout, inflated with a null parent so the root's layout_*
        // attributes are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_friend, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<SectionHeader, MemberSectionItem> section) {
        TextView letterTv = holder.itemView.findViewById(R.id.letter);
        letterTv.setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, MemberSectionItem> section, int itemIndex) {
        TextView nickNameTv = holder.itemView.findViewById(R.id.friend_name);
        nickNameTv.setText(section.getItemAt(itemIndex).getMemberBean().getGroupNickname());
        // A failed avatar load falls back to the default icon.
        Glide.with(holder.itemView.getContext())
                .load(section.getItemAt(itemIndex).getMemberBean().getUserheadimgurl())
                .error(R.drawable.vector_default_icon)
                .into((ImageView) holder.itemView.findViewById(R.id.friend_icon));

        // Visibility is set in both directions so a recycled row does not keep another member's
        // mark. The null check hides the mark when the adapter position yields no item.
        holder.itemView.findViewById(R.id.image_select).setVisibility(getSectionItem(position) != null && getSectionItem(position).isSelect() ? View.VISIBLE : View.GONE);
    }
}
