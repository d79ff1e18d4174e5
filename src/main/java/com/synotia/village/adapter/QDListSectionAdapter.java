/*
 * Changes one thing in a sticky section adapter: item rows are inflated from a list layout, while
 * header and loading rows and all binding come from QDGridSectionAdapter.
 */
package com.synotia.village.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.synotia.village.R;
import com.synotia.village.support.ContactSectionItem;
import com.synotia.village.support.SectionHeader;

/**
 * Item rows use the contact-friend list layout, as in QDGridSectionAdapter, which its override
 * repeats. Header binding is inherited.
 */
public class QDListSectionAdapter extends QDGridSectionAdapter {
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        // With a null parent, the layout_* attributes on the XML root are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_friend, null);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<SectionHeader, ContactSectionItem> section) {
        // It only forwards to super, so it behaves as if it were not overridden.
        super.onBindSectionHeader(holder, position, section);
    }
}
