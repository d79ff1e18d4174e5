/*
 * Names app-wide events, and each one can carry a group id and a user id set through chained
 * setters.
 */
package com.synotia.village.enums;

public enum Operation {
    LOAD_CONTACT,
    DELETE_FRIEND,
    PUBLISH_NOTICE,
    CREATE_GROUP_SUC,
    CREATE_VILLAGE_SUC,
    DELETE_GROUP_MEMBER,
    AUTO_JOIN_GROUP,
    TO_VILLAGE_VOT,
    REMOVE_GROUP,
    LOAD_USER_DETAIL,
    SEND_SUPPORT,
    //参选成功
    CANADITE_SUC,
    //提名
    NOMINATION,
    //投票
    VOT_SUC;


    /**
     * Each enum constant is a single shared instance, so a value set here stays visible to every
     * later use of that constant until it is overwritten.
     */
    private String groupId;
    private String userId;


    public Operation setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
    public String getGroupId(){
        return groupId;
    }

    public Operation setUserId(String userId) {
        this.userId = userId;
        return this;
    }
    public String getUserId() {
        return userId;
    }
}
