/*
 * Orders candidate entries by the first pinyin letter alone, uppercased, so "zhang" and "Zhou"
 * compare equal. A null or empty pinyin sorts ahead of any non-empty one.
 */
package com.synotia.village.utils;

import android.text.TextUtils;

import com.synotia.village.model.bean.NiminationBean;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<NiminationBean.CandidateListBean> {

    @Override
    public int compare(NiminationBean.CandidateListBean o1, NiminationBean.CandidateListBean o2) {
        if (TextUtils.isEmpty(o1.getPinyin())) {
            return TextUtils.isEmpty(o2.getPinyin()) ? 0 : -1;
        } else if (TextUtils.isEmpty(o2.getPinyin())) {
            return 1;
        }
        return o1.getPinyin().substring(0, 1).toUpperCase()
                .compareTo(o2.getPinyin().substring(0, 1).toUpperCase());
    }
}
