package com.torsalio.wallpaper.bean;

/**
 * Holds the current user's profile in one shared instance reached through ins().
 */
public class UserInfo {
    String TAG = "UserInfo";
    private static UserInfo _ins;

    /**
     * The instance is created on the first call and reused after that. A setter called anywhere
     * therefore changes what every other caller reads.
     */
    public static UserInfo ins() {
        if (_ins == null) {
            _ins = new UserInfo();
        }
        return _ins;
    }

    /**
     * The trailing notes give each field's meaning. Int fields such as userStatus, certification,
     * platform and loginType hold codes whose values are not defined in this class.
     */
    private String zhifubao;                 //支付宝
    private String zfbName;                 //支付宝
    private String headImg;                 //头像
    private int id;                 //用户id
    private String onlyId;                 //唯一id
    private String password;                 //密码
    private String phone;                 //手机号
    private int userStatus;                 //用户状态
    private String createTime;                 //开通时间
    private int certification;                 //实名认证
    private int superAgentFlag;
    private String invitationCode;                 //邀请码
    private boolean isTemporarily;
    private boolean isOldFish;
    private boolean needTutorial;
    private int platform;
    private int loginType;
    private int passwordUpdateType;
    private int unbindAmount;
    private int unbindAmountType;
    private boolean realNameFlag;
    private String sessionId;
    private boolean hasOldPassword;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    /**
     * Boolean getters keep the field's is-prefix, giving names like isIsTemporarily. Callers use
     * these exact names, so renaming one means updating every caller.
     */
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

    /**
     * needTutorial, like the other boolean flags, reads false until it is set.
     */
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
