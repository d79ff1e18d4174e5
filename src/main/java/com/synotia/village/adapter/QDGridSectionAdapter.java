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
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.support.ContactSectionItem;
import com.synotia.village.support.QDLoadingItemView;
import com.synotia.village.support.SectionHeader;

/**
 * Sticky-section contact list: a letter/title header per section and one row per friend with
 * nickname and avatar. Subclasses choose the row layout; header and row binding live here.
 */
public class QDGridSectionAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, ContactSectionItem> {

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_letter, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_friend, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<SectionHeader, ContactSectionItem> section) {
        TextView letterTv = holder.itemView.findViewById(R.id.letter);
        letterTv.setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<SectionHeader, ContactSectionItem> section, int itemIndex) {
        ContactBean bean = section.getItemAt(itemIndex).getFriendBean();
        ((TextView) holder.itemView.findViewById(R.id.friend_name)).setText(bean.getNickname());
        Glide.with(holder.itemView.getContext())
                .load(bean.getHeadimgurl())
                .error(R.drawable.vector_default_icon)
                .into((ImageView) holder.itemView.findViewById(R.id.friend_icon));
        // The row layout is shared with the member picker; the selection mark is not used here.
        View select = holder.itemView.findViewById(R.id.image_select);
        if (select != null) {
            select.setVisibility(View.GONE);
        }
    }
}
