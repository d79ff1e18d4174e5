/*
 * Serializable holder for one user's details: identity and contact fields, group membership,
 * relation flags such as isFriend, isShielding and isStranger, and optional card fields. It has no
 * logic beyond getters and setters that read and write each field directly, so every value is
 * exactly what was last stored. Unset fields keep Java defaults: null for references, 0 for int
 * flags and 0.0f for groupCowry. Several fields are typed Object, so their runtime type is
 * whatever was stored, and callers have to check or cast it.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description：用户详情实体
 */

public class FriendDetailBean implements Serializable {


    /**
     * id, userId and userCode are three separate string fields; nothing here links them or checks
     * them against each other.
     */
    private String id;
    private String userId;
    private String userCode;
    private String phoneNumber;
    /**
     * Object-typed fields such as account, userName and birthday carry no type here. Java
     * serialization of this bean fails with NotSerializableException if any of them holds a
     * non-serializable value.
     */
    private Object account;
    private Object userName;
    private Object birthday;
    private String nickname;
    /**
     * headimgurl is a plain String; no URL check is made when it is set.
     */
    private String headimgurl;
    /**
     * sex is a plain int with no range check, and an unset value reads as 0.
     */
    private int sex;
    private Object nationality;
    private Object idCardType;
    private Object idCard;
    private Object idCardImg1;
    private Object idCardImg2;
    private String province;
    private String city;
    /**
     * qrcode is stored as the String it was given; this bean neither generates nor decodes it.
     */
    private String qrcode;
    private String groupCode;
    /**
     * groupType is an int while groupCode is a String, and neither is checked against the group
     * field.
     */
    private int groupType;
    private Object balance;
    /**
     * Stored as a float, so decimal values are kept only approximately, and an unset value reads
     * 0.0f.
     */
    private float groupCowry;
    private Object dynamicsImageUrl;
    /**
     * 是否群账号   0不是   1 是
     */
    private int isAuthentication;
    /**
     * isUsable, userSource and isOnline are raw ints with no range check, and each reads 0 when
     * unset.
     */
    private int isUsable;
    private int userSource;
    private int isOnline;
    /**
     * createTime, updateTime and pushGrouptime are kept as plain strings; this bean does no date
     * parsing or format checking.
     */
    private String createTime;
    private String updateTime;
    private String pushGrouptime;
    //添加好友的签名
    private String signature;
    /**
     * introduce, company, school, position and cardPeriod are typed Object like account, so each
     * getter returns whatever was stored, or null by default.
     */
    private Object introduce;
    private Object company;
    private Object school;
    private Object position;
    private Object cardPeriod;
    /**
     * isHiddle, isShielding and isStranger are int flags set only through their setters, and
     * reading one before it is set gives 0.
     */
    private int isHiddle;
    private Object cardCount;
    private int isShielding;
    private int isStranger;
    //以下四个参数为智能名片里的信息
    private Object duty;
    private Object contactPhone;
    private Object contactEmail;
    private Object contactWeixin;
    //判断是否好友
    private int isFriend;
    //所加入的群
    private VillageBean group;
    //用户的工作经历
    private List<?> experiences;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the raw Object, so the caller decides how to read it, for example with an instanceof
     * check before casting to String.
     */
    public Object getAccount() {
        return account;
    }

    public void setAccount(Object account) {
        this.account = account;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getNationality() {
        return nationality;
    }

    public void setNationality(Object nationality) {
        this.nationality = nationality;
    }

    public Object getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(Object idCardType) {
        this.idCardType = idCardType;
    }

    public Object getIdCard() {
        return idCard;
    }

    public void setIdCard(Object idCard) {
        this.idCard = idCard;
    }

    public Object getIdCardImg1() {
        return idCardImg1;
    }

    public void setIdCardImg1(Object idCardImg1) {
        this.idCardImg1 = idCardImg1;
    }

    public Object getIdCardImg2() {
        return idCardImg2;
    }

    public void setIdCardImg2(Object idCardImg2) {
        this.idCardImg2 = idCardImg2;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public Object getBalance() {
        return balance;
    }

    public void setBalance(Object balance) {
        this.balance = balance;
    }

    public float getGroupCowry() {
        return groupCowry;
    }

    public void setGroupCowry(float groupCowry) {
        this.groupCowry = groupCowry;
    }

    public Object getDynamicsImageUrl() {
        return dynamicsImageUrl;
    }

    public void setDynamicsImageUrl(Object dynamicsImageUrl) {
        this.dynamicsImageUrl = dynamicsImageUrl;
    }

    /**
     * Returns the raw flag; values other than 0 and 1 pass through unchanged because the setter
     * does not check them.
     */
    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(int isUsable) {
        this.isUsable = isUsable;
    }

    public int getUserSource() {
        return userSource;
    }

    public void setUserSource(int userSource) {
        this.userSource = userSource;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPushGrouptime() {
        return pushGrouptime;
    }

    public void setPushGrouptime(String pushGrouptime) {
        this.pushGrouptime = pushGrouptime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Object getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Object introduce) {
        this.introduce = introduce;
    }

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public Object getSchool() {
        return school;
    }

    public void setSchool(Object school) {
        this.school = school;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public Object getCardPeriod() {
        return cardPeriod;
    }

    public void setCardPeriod(Object cardPeriod) {
        this.cardPeriod = cardPeriod;
    }

    public int getIsHiddle() {
        return isHiddle;
    }

    public void setIsHiddle(int isHiddle) {
        this.isHiddle = isHiddle;
    }

    public Object getCardCount() {
        return cardCount;
    }

    public void setCardCount(Object cardCount) {
        this.cardCount = cardCount;
    }

    public int getIsShielding() {
        return isShielding;
    }

    public void setIsShielding(int isShielding) {
        this.isShielding = isShielding;
    }

    public int getIsStranger() {
        return isStranger;
    }

    public void setIsStranger(int isStranger) {
        this.isStranger = isStranger;
    }

    public Object getDuty() {
        return duty;
    }

    public void setDuty(Object duty) {
        this.duty = duty;
    }

    public Object getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(Object contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Object getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(Object contactEmail) {
        this.contactEmail = contactEmail;
    }

    public Object getContactWeixin() {
        return contactWeixin;
    }

    public void setContactWeixin(Object contactWeixin) {
        this.contactWeixin = contactWeixin;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Returns the stored VillageBean reference itself, so changes made through it show up in this
     * bean; it is null when no group was set.
     */
    public VillageBean getGroup() {
        return group;
    }

    public void setGroup(VillageBean group) {
        this.group = group;
    }

    /**
     * The wildcard type List<?> lets callers read elements only as Object and blocks adding
     * anything but null through this reference.
     */
    public List<?> getExperiences() {
        return experiences;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes to that list are
     * visible through getExperiences. Its elements must be serializable for Java serialization of
     * this bean to succeed.
     */
    public void setExperiences(List<?> experiences) {
        this.experiences = experiences;
    }
}
