/*
 * Keeps one shared UserInfos object, reached through ins(), that holds a large set of mutable
 * profile and account fields. ins() creates the object on its first call, while _ins is still
 * null, and returns that same object on every later call, so a value set through any setter is
 * seen by every caller of ins(). Nearly every member is a plain getter or setter with no checks.
 * Field initializers run when ins() constructs the object, so tab starts at 2 while other ints
 * start at 0, booleans at false and references at null.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

/**
 * Has only the implicit public constructor, so new UserInfos() elsewhere makes a separate object
 * that ins() never returns and that shares no state with it.
 */
public class UserInfos {
    String TAG = "UserInfo";

    /**
     * Null until the first ins() call. After that it keeps pointing to the same object, because no
     * code in this class writes it again.
     */
    private static UserInfos _ins;

    public static UserInfos ins() {
        if (_ins == null) {
            UserInfos userInfo = new UserInfos();
            _ins = userInfo;
        }
        return _ins;
    }

    public boolean isHideFlag() {
        return hideFlag;
    }

    public void setHideFlag(boolean hideFlag) {
        this.hideFlag = hideFlag;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Declared below its accessors but still set when the object is constructed, so getTab returns
     * 2 until setTab is called.
     */
    private int tab = 2;

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String birthDay;
    private String sex;

    /**
     * Package-private, so classes in this package can read or replace the list directly as well as
     * through the accessors. The getter returns the stored list itself.
     */
    List<HomeListBean.WallpaperStoreListBean> wallpaperStoreListBeans;

    /**
     * Null until setOpenid runs.
     */
    private String openid;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * Plain int with no range check; it reads 0 until setCheck runs.
     */
    private int check;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The boolean fields default to false, so isBindPhone and the other is-getters read false
     * until a setter runs.
     */
    private boolean bindPhone;
    private String zhifubao;
    private String zfbName;
    private String headImg;

    public List<HomeListBean.WallpaperStoreListBean> getWallpaperStoreListBeans() {
        return wallpaperStoreListBeans;
    }

    public void setWallpaperStoreListBeans(List<HomeListBean.WallpaperStoreListBean> wallpaperStoreListBeans) {
        this.wallpaperStoreListBeans = wallpaperStoreListBeans;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getZfbName() {
        return zfbName;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Reads 0 until setId runs, so an id of 0 cannot be told apart from one never set.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String onlyId;
    private String password;
    private String phone;
    private int userStatus;
    private String createTime;
    private int certification;
    private int superAgentFlag;
    private String invitationCode;
    /**
     * Boolean fields named with an is prefix get accessors that repeat it, such as isIsTemporarily
     * and setIsTemporarily, and isIsOldFish and setIsOldFish.
     */
    private boolean isTemporarily;
    private boolean isOldFish;
    /**
     * platform and loginType accept any int; this class maps none of their values.
     */
    private int platform;
    private int loginType;
    private int passwordUpdateType;
    private boolean needTutorial;
    /**
     * unbindAmount and unbindAmountType are plain ints with no range or sign check.
     */
    private int unbindAmount;
    private int unbindAmountType;
    private boolean realNameFlag;
    /**
     * Null until setSessionId runs. Every caller of ins() sees whatever value was stored last.
     */
    private String sessionId;
    private boolean hasOldPassword;
    /**
     * Declared here but read and written through isHideFlag and setHideFlag near the top of the
     * class; it defaults to false.
     */
    private boolean hideFlag;

    public String getOnlyId() {
        return onlyId;
    }

    public void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public int getSuperAgentFlag() {
        return superAgentFlag;
    }

    public void setSuperAgentFlag(int superAgentFlag) {
        this.superAgentFlag = superAgentFlag;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isIsTemporarily() {
        return isTemporarily;
    }

    public void setIsTemporarily(boolean isTemporarily) {
        this.isTemporarily = isTemporarily;
    }

    public boolean isIsOldFish() {
        return isOldFish;
    }

    public void setIsOldFish(boolean isOldFish) {
        this.isOldFish = isOldFish;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getPasswordUpdateType() {
        return passwordUpdateType;
    }

    public void setPasswordUpdateType(int passwordUpdateType) {
        this.passwordUpdateType = passwordUpdateType;
    }

    public boolean isNeedTutorial() {
        return needTutorial;
    }

    public void setNeedTutorial(boolean needTutorial) {
        this.needTutorial = needTutorial;
    }

    public int getUnbindAmount() {
        return unbindAmount;
    }

    public void setUnbindAmount(int unbindAmount) {
        this.unbindAmount = unbindAmount;
    }

    public int getUnbindAmountType() {
        return unbindAmountType;
    }

    public void setUnbindAmountType(int unbindAmountType) {
        this.unbindAmountType = unbindAmountType;
    }

    public boolean isRealNameFlag() {
        return realNameFlag;
    }

    public void setRealNameFlag(boolean realNameFlag) {
        this.realNameFlag = realNameFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isHasOldPassword() {
        return hasOldPassword;
    }

    public void setHasOldPassword(boolean hasOldPassword) {
        this.hasOldPassword = hasOldPassword;
    }


}
