/*
 * Serializable pairing of a list of VMemberModel.MemberBean entries with an int type tag; both
 * setters return this for chaining.
 */
package com.synotia.village.model.bean;

import com.synotia.village.model.VMemberModel;

import java.io.Serializable;
import java.util.List;

/**
 * description： 成员列表 按照字母 分配
 */
public class MemBerBeansModel implements Serializable {
    /**
     * The list is stored by reference and returned as-is. For Java serialization to succeed, its
     * MemberBean entries must be serializable.
     */
    private List<VMemberModel.MemberBean> memberBeanList;
    //    村成员列表
    private int type;


    public MemBerBeansModel setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public List<VMemberModel.MemberBean> getMemberBeanList() {
        return memberBeanList;
    }

    public MemBerBeansModel setMemberBeanList(List<VMemberModel.MemberBean> memberBeanList) {
        this.memberBeanList = memberBeanList;
        return this;
    }

}
