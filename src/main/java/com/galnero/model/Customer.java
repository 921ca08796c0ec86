/*
 * Serializable record for one merchant, as held in CustomerList. It carries identity, contact,
 * bank account, rate, status and transaction totals. Every field is a String, including the
 * amounts that the sample comment shows as numbers, so callers must parse totalAmount,
 * upperLimitFee and monthAmount themselves. It does not extend BaseModel, so toString is the
 * Object default. Fields start null, and the accessors do no conversion.
 */
package com.galnero.model;

import java.io.Serializable;

public class Customer implements Serializable {
    // "fullName":"测试",
    // "totalAmount":329511.60,
    // "upperLimitFee":7.00,
    // "monthAmount":0.00,
    // "status":"TRUE"

    private String customerNo;
    private String phoneNo;
    private String fullName;
    private String openTime;
    /**
     * As text, a value like 329511.60 keeps its two decimals exactly; Double.parseDouble throws
     * NumberFormatException on empty text and NullPointerException on null.
     */
    private String totalAmount;
    private String upperLimitFee;
    private String monthAmount;
    /**
     * Raw status code such as "TRUE" from the sample; LoginResModel.decodeStatus maps codes of
     * this kind to labels, and no such mapping happens here.
     */
    private String status;


    private String address;
    private String bankAccountName;
    private String bankAccountNo;
    private String createTime;
    private String idNo;
    /**
     * A bind flag held as a string; nothing here turns it into a boolean.
     */
    private String isBind;
    private String linkman;

    private String openBankName;
    /**
     * rate is plain text, and the class defines no unit or scale for it.
     */
    private String rate;
    /**
     * rejectReason is filled only when the response supplies it; otherwise it stays null.
     */
    private String rejectReason;
    private String shortName;

    /**
     * Getters return fields unchanged, so a value the server left out comes back as null.
     */
    public String getAddress() {
        return address;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIsBind() {
        return isBind;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRate() {
        return rate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUpperLimitFee() {
        return upperLimitFee;
    }

    /**
     * Setters accept any string, including null, without checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpperLimitFee(String upperLimitFee) {
        this.upperLimitFee = upperLimitFee;
    }
}
