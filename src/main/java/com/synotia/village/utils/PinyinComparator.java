/*
 * Orders members by the uppercased first letter of their pinyin and puts empty pinyin first. "li"
 * and "Lu" tie, while "li" comes before "wang" because L precedes W.
 */
package com.synotia.village.utils;

import android.text.TextUtils;

import com.synotia.village.model.VMemberModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<VMemberModel.MemberBean> {

    @Override
    public int compare(VMemberModel.MemberBean o1, VMemberModel.MemberBean o2) {
        if (TextUtils.isEmpty(o1.getPinyin())) {
            return TextUtils.isEmpty(o2.getPinyin()) ? 0 : -1;
        } else if (TextUtils.isEmpty(o2.getPinyin())) {
            return 1;
        }
        return o1.getPinyin().substring(0, 1).toUpperCase()
                .compareTo(o2.getPinyin().substring(0, 1).toUpperCase());
    }
}
