/*
 * Plain serializable holder of sixteen string fields describing a merchant to be registered:
 * contact and identity details, location, an SMS verification pair, and a settlement bank account.
 * Only the default constructor exists, so every field starts null and is filled through setters.
 * Nothing here checks formats, trims input or enforces which fields are required. It implements
 * Serializable directly instead of extending BaseModel, so toString is the Object default rather
 * than JSON.
 */
package com.galnero.model;

import java.io.Serializable;

/**
 * Field names are the property names used by any field-based serializer, such as the Gson in this
 * package, so renaming a field changes its key on the wire.
 */
public class AddCustomerParameter implements Serializable {

    //    :商户编号
    private String customerNo;

    //    :联系人
    private String linkman;

    //    :联系电话
    private String phoneNo;

    //    :证件号
    private String idNo;

    //    :收货地址
    private String address;

    //    :所在省
    private String province;

    //    :所在市
    private String city;

    //    :短信验证码标识
    private String smsKey;

    //    :验证码
    private String captcha;

    //    :银行帐户名
    private String bankAccountName;

    //    :银行卡号
    private String bankAccountNo;

    //    :开户行名
    private String openBankName;

    //    :开户银行类型(储蓄卡,信用卡)
    private String bankCode;

    //    :联行号
    private String alliedBankCode;

    //    :商户简称
    private String shortName;

    //    :预留手机号
    private String bankMobile;


    /**
     * Getters are listed alphabetically and return the stored value unchanged; a field that was
     * never set returns null.
     */
    public String getAddress() {
        return address;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    /**
     * bankCode is only a string; the code adds no check that it is a known bank or card type.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProvince() {
        return province;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * smsKey pairs with captcha; MsgValueResModel and SmsKey in this package expose a value under
     * the same name, which a caller can copy in here.
     */
    public String getSmsKey() {
        return smsKey;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no check on
     * phone, card or ID number formats.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlliedBankCode(String alliedBankCode) {
        this.alliedBankCode = alliedBankCode;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * customerNo is stored as text, so leading zeros are kept.
     */
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }
}
