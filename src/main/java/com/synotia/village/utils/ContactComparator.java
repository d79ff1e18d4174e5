package com.synotia.village.utils;

import android.text.TextUtils;

import com.synotia.village.model.bean.ContactBean;

import java.util.Comparator;

public class ContactComparator  implements Comparator<ContactBean> {

    /**
     * Only the uppercased first pinyin letter is compared. Empty pinyin sorts first; two empty ones are equal.
     */
    @Override
    public int compare(ContactBean o1, ContactBean o2) {
        if (TextUtils.isEmpty(o1.getPinyin())) {
            return TextUtils.isEmpty(o2.getPinyin()) ? 0 : -1;
        } else if (TextUtils.isEmpty(o2.getPinyin())) {
            return 1;
        }
        return o1.getPinyin().substring(0, 1).toUpperCase()
                .compareTo(o2.getPinyin().substring(0, 1).toUpperCase());
    }
}
