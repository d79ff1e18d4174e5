/*
 * Wraps a ContactBean as a QMUI section item with a checked flag for selection lists.
 */
package com.synotia.village.support;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.synotia.village.model.bean.ContactBean;

import java.util.Objects;

public class ContactSectionItem implements QMUISection.Model<ContactSectionItem> {

    private ContactBean friendBean;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public ContactSectionItem(ContactBean friendBean) {
        this.friendBean = friendBean;
    }

    public ContactBean getFriendBean() {
        return friendBean;
    }

    public void setFriendBean(ContactBean friendBean) {
        this.friendBean = friendBean;
    }

    /**
     * The copy shares the same bean, but its checked flag starts false.
     */
    @Override
    public ContactSectionItem cloneForDiff() {
        return new ContactSectionItem(getFriendBean());
    }

    @Override
    public boolean isSameItem(ContactSectionItem other) {
        // Identity uses ContactBean.equals, and Objects.equals also treats two null beans as the
        // same.
        return Objects.equals(friendBean, other.friendBean);
    }

    /**
     * Always true, so the diff reports no content change for items judged the same, even if the
     * bean or checked flag differs.
     */
    @Override
    public boolean isSameContent(ContactSectionItem other) {
        return true;
    }
}
