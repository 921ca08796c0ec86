/*
 * Login response on top of the BaseResModel envelope. It carries the session token, merchant
 * identity and status, promotion and share links, failed-attempt counters, a minimum order amount,
 * an unread bulletin count and a monthly commission. decodeStatus turns the raw status into a
 * Chinese label for display. Numeric fields are boxed Integer or Double, so missing values arrive
 * as null and must be checked before unboxing.
 */
package com.galnero.model;

public class LoginResModel extends BaseResModel {
    private String customerNo;

    /**
     * Token issued at login; this class only stores it.
     */
    private String token;
    private String grade;
    /**
     * A flag held as a string; nothing here turns it into a boolean.
     */
    private String isPoorPassword;
    private String fullName;

    // 信用卡推广二维码链接
    private String creditPromotionUrl;
    private String bjdPromotionUrl;
    private String bycPromotionUrl;
    private String createTime;

    private String shareUrl;
    private String status;
    private String phoneNo;
    private String shortName;
    /* 剩余尝试次数
    * */
    private Integer failTimes;
    /**
     * maxFailTimes pairs with failTimes, which its comment calls the remaining attempts. Both may
     * be null, so comparing them needs null checks first.
     */
    private Integer maxFailTimes;
    /**
     * orderMinAmt is a Double and null when absent; comparing an entered amount against it needs
     * that check.
     */
    private Double orderMinAmt;
    private Integer unReadBulletins;
    private String registerFrom;
    private String rejectReason;
    /**
     * Monthly commission is kept as text, not parsed.
     */
    private String totalMonthComm;

    public String getBjdPromotionUrl() {
        return bjdPromotionUrl;
    }

    public String getBycPromotionUrl() {
        return bycPromotionUrl;
    }

    /**
     * Checks status against seven codes in order and returns the first matching label.
     * "WAIT_AUDIT" gives "待审核", and "AUDIT_REJECT" gives "审核拒绝". Any other value, including null,
     * keeps the initial "开通", the same label as "TRUE". The constant-first equals calls mean a
     * null status never throws.
     */
    public String decodeStatus() {

        String text = "开通";
        if ("INIT".equals(status)) {
            text = "初始";
        } else if ("WAIT_AUDIT".equals(status)) {
            text = "待审核";
        } else if ("WAIT_REPORT".equals(status)) {
            text = "待报备";
        } else if ("TRUE".equals(status)) {
            text = "开通";
        } else if ("FALSE".equals(status)) {
            text = "关闭";
        } else if ("AUDIT_REJECT".equals(status)) {
            text = "审核拒绝";
        }else if("WAIT_INPUT".equals(status)){
        // WAIT_INPUT is the last code checked; a new status code needs its own branch before the
        // return, or it falls back to "开通".
        text="待完善";
    }
        return text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreditPromotionUrl() {
        return creditPromotionUrl;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    /**
     * Returns the boxed value; unboxing a null into an int throws NullPointerException.
     */
    public Integer getFailTimes() {
        return failTimes;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsPoorPassword() {
        return isPoorPassword;
    }

    public Integer getMaxFailTimes() {
        return maxFailTimes;
    }

    public Double getOrderMinAmt() {
        return orderMinAmt;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRegisterFrom() {
        return registerFrom;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTotalMonthComm() {
        return totalMonthComm;
    }

    /**
     * Null when the reply has no count, rather than zero.
     */
    public Integer getUnReadBulletins() {
        return unReadBulletins;
    }

    public void setBjdPromotionUrl(String bjdPromotionUrl) {
        this.bjdPromotionUrl = bjdPromotionUrl;
    }

    public void setBycPromotionUrl(String bycPromotionUrl) {
        this.bycPromotionUrl = bycPromotionUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditPromotionUrl(String creditPromotionUrl) {
        this.creditPromotionUrl = creditPromotionUrl;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setFailTimes(Integer failTimes) {
        this.failTimes = failTimes;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIsPoorPassword(String isPoorPassword) {
        this.isPoorPassword = isPoorPassword;
    }

    public void setMaxFailTimes(Integer maxFailTimes) {
        this.maxFailTimes = maxFailTimes;
    }

    public void setOrderMinAmt(Double orderMinAmt) {
        this.orderMinAmt = orderMinAmt;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRegisterFrom(String registerFrom) {
        this.registerFrom = registerFrom;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalMonthComm(String totalMonthComm) {
        this.totalMonthComm = totalMonthComm;
    }

    public void setUnReadBulletins(Integer unReadBulletins) {
        this.unReadBulletins = unReadBulletins;
    }
}
