/*
 * Adds decoration rows to a sticky section list without adding them to the section data. The diff
 * callback inserts negative marker indexes into the generated index list: a list header before all
 * sections and a list footer after them. It also adds a start or end tip around a section's items
 * when that section has no more data to load on that side. getCustomItemViewType turns the markers
 * into view types 1 to 4, and each such row is created as an empty View.
 */
package com.synotia.village.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUISectionDiffCallback;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.synotia.village.support.ContactSectionItem;
import com.synotia.village.support.SectionHeader;

import java.util.List;

public class QDListWithDecorationSectionAdapter extends QDListSectionAdapter {
    /**
     * View types 1 to 4 pair one to one with the markers -1 to -4 below.
     */
    public static final int ITEM_TYPE_LIST_HEADER = 1;
    public static final int ITEM_TYPE_LIST_FOOTER = 2;
    public static final int ITEM_TYPE_SECTION_TIP_START = 3;
    public static final int ITEM_TYPE_SECTION_TIP_END = 4;

    /**
     * Negative values keep these markers apart from real item indexes, which start at zero.
     */
    public static final int ITEM_INDEX_LIST_HEADER = -1;
    public static final int ITEM_INDEX_LIST_FOOTER = -2;
    public static final int ITEM_INDEX_SECTION_TIP_START = -3;
    public static final int ITEM_INDEX_SECTION_TIP_END = -4;
    
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all four custom types get the same blank View with no content.
        View view = new View(parent.getContext());
        return new QMUIStickySectionAdapter.ViewHolder(view);
    }

    @Override
    protected int getCustomItemViewType(int sectionIndex, int itemIndex) {
        // The markers are compared with sectionIndex; any value that matches none of them is left
        // to the parent.
        if(sectionIndex == ITEM_INDEX_LIST_HEADER){
            return ITEM_TYPE_LIST_HEADER;
        }else if(sectionIndex == ITEM_INDEX_LIST_FOOTER){
            return ITEM_TYPE_LIST_FOOTER;
        }else if(sectionIndex == ITEM_INDEX_SECTION_TIP_START){
            return ITEM_TYPE_SECTION_TIP_START;
        }else if(sectionIndex == ITEM_INDEX_SECTION_TIP_END){
            return ITEM_TYPE_SECTION_TIP_END;
        }
        return super.getCustomItemViewType(sectionIndex, itemIndex);
    }

    @Override
    protected QMUISectionDiffCallback<SectionHeader,ContactSectionItem> createDiffCallback(List<QMUISection<SectionHeader, ContactSectionItem>> oldSectionList, List<QMUISection<SectionHeader, ContactSectionItem>> newSectionList) {
        return new QMUISectionDiffCallback<SectionHeader,ContactSectionItem>(oldSectionList, newSectionList) {
            @Override
            protected void onGenerateCustomIndexBeforeSectionList(IndexGenerationInfo info, List<QMUISection<SectionHeader, ContactSectionItem>> sections) {
                info.appendWholeListCustomIndex(ITEM_INDEX_LIST_HEADER);
            }

            @Override
            protected void onGenerateCustomIndexAfterSectionList(IndexGenerationInfo info, List<QMUISection<SectionHeader, ContactSectionItem>> sections) {
                info.appendWholeListCustomIndex(ITEM_INDEX_LIST_FOOTER);
            }

            @Override
            protected void onGenerateCustomIndexBeforeItemList(IndexGenerationInfo info, QMUISection<SectionHeader, ContactSectionItem> section, int sectionIndex) {
                // The start tip is added only when the section has no earlier data left to load.
                // The end tip below follows the same rule for later data.
                if(!section.isExistBeforeDataToLoad()){
                    info.appendCustomIndex(sectionIndex, ITEM_INDEX_SECTION_TIP_START);
                }
            }

            @Override
            protected void onGenerateCustomIndexAfterItemList(IndexGenerationInfo info, QMUISection<SectionHeader, ContactSectionItem> section, int sectionIndex) {
                if(!section.isExistAfterDataToLoad()){
                    info.appendCustomIndex(sectionIndex, ITEM_INDEX_SECTION_TIP_END);
                }
            }

            @Override
            protected boolean areCustomContentsTheSame(QMUISection<SectionHeader, ContactSectionItem> oldSection, int oldItemIndex, QMUISection<SectionHeader, ContactSectionItem> newSection, int newItemIndex) {
                // Returning true makes the diff treat every custom row as unchanged in content, so
                // these rows are not rebound because of content alone.
                return true;
            }
        };
    }
}
