/*
 * Feeds a sticky list of contacts grouped under letter headers, where each row can be ticked for
 * an invitation. Headers show the section's letter text, and rows show the friend's nickname and
 * avatar. Each row's checkbox both reflects and writes back the checked flag of its
 * ContactSectionItem, so the selection lives in the section data rather than in the views.
 */
package com.synotia.village.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.synotia.village.R;
import com.synotia.village.support.ContactSectionItem;
import com.synotia.village.support.QDLoadingItemView;
import com.synotia.village.support.SectionHeader;

public class QDInviteUserAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, ContactSectionItem> {

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        // Inflating with a null parent drops the layout_* attributes on the layout's root view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_letter, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        // Uses the same null-parent inflation as the header, with the invite row layout that holds
        // the checkbox.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_user, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        // Loading rows use a QDLoadingItemView built in code instead of an inflated layout.
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<SectionHeader, ContactSectionItem> section) {
        // The parent's binding runs first, and the letter text is then written over it.
        super.onBindSectionHeader(holder, position, section);
        TextView letterTv = holder.itemView.findViewById(R.id.letter);
        letterTv.setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, ContactSectionItem> section, int itemIndex) {
        super.onBindSectionItem(holder, position, section, itemIndex);

        TextView nickNameTv = holder.itemView.findViewById(R.id.friend_name);
        nickNameTv.setText(section.getItemAt(itemIndex).getFriendBean().getNickname());
        // If the avatar fails to load, the default icon is shown instead.
        Glide.with(holder.itemView.getContext())
                .load(section.getItemAt(itemIndex).getFriendBean().getHeadimgurl())
                .error(R.drawable.vector_default_icon)
                .into((ImageView) holder.itemView.findViewById(R.id.friend_icon));

        // drop the listener of a recycled view so setChecked doesn't update the previous item
        ((CheckBox)holder.itemView.findViewById(R.id.checkbox_invite)).setOnCheckedChangeListener(null);
        ((CheckBox)holder.itemView.findViewById(R.id.checkbox_invite)).setChecked(section.getItemAt(itemIndex).isChecked());
        ((CheckBox)holder.itemView.findViewById(R.id.checkbox_invite)).setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                     // Writing the tick back to the item is what lets a later rebind of this
                     // position restore it through setChecked above.
                     section.getItemAt(itemIndex).setChecked(isChecked);
                });
    }
}
