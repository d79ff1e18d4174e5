/*
 * Wraps a member bean as a QMUI section item with a selection flag.
 */
package com.synotia.village.support;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.synotia.village.model.VMemberModel;

public class MemberSectionItem implements QMUISection.Model<MemberSectionItem> {

    private VMemberModel.MemberBean memberBean;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public MemberSectionItem(VMemberModel.MemberBean memberBean) {
       this.memberBean=memberBean;
    }

    public VMemberModel.MemberBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(VMemberModel.MemberBean memberBean) {
        this.memberBean = memberBean;
    }

    @Override
    public MemberSectionItem cloneForDiff() {
        // The copy shares the bean, but isSelect resets to false.
        return new MemberSectionItem(getMemberBean());
    }

    @Override
    public boolean isSameItem(MemberSectionItem other) {
        // Items match by member id; a null bean or null id throws NullPointerException here.
        return getMemberBean().getId().equals(other.getMemberBean().getId());
    }

    @Override
    public boolean isSameContent(MemberSectionItem other) {
        // Always true, so the diff sees only additions, removals and moves, never updates to an
        // item with the same id.
        return true;
    }
}
