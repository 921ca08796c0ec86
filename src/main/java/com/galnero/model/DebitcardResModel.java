/*
 * Response describing the bank card on file for a merchant, on top of the BaseResModel envelope.
 * It holds the account holder and number, a bank code and bank name, the opening branch, an allied
 * bank code, province, city and phone. The block comment lists the expected keys with sample
 * values, and the fields bind to those keys by name. Compared with AddCustomerParameter it adds
 * bankName but has no bankMobile, linkman or address.
 */
package com.galnero.model;

public class DebitcardResModel extends BaseResModel {


    //    "retCode" : "00",   #String    应答编码
    //    "retMessage" : "成功",  #String    应答信息
    //    "timestamp" : "yyyyMMddHHmmss", #String    系统时间戳
//    "customerNo" :  #String    商户编号
//    "bankAccountName" :   #String    银行帐户名
//    "bankAccountNo" :    #String    银行卡号
//    "bankCode" : "GDB",	 #String    开户银行类型(储蓄卡,信用卡)
//    "bankName" : "广发银行",#String    银行名字
//    "openBankName" : 	#String    开户行名
//    "alliedBankCode" : 	#String    联行号
//    "province" : "440000",		#String    所在省
//    "city" : "440100",			#String    所在市
//    "phoneNo" : 	#String    联系电话
    private String customerNo;
    /**
     * A sample value is "GDB"; a code of this form would become "quickpay_gdb" through
     * BankBgModel.decodeIcon.
     */
    private String bankCode;

    private String openBankName;
    private String alliedBankCode;
    /**
     * Province and city arrive as code strings like "440000" and "440100", not names; CityBean and
     * ProvinceBean hold the same kind of code as numbers.
     */
    private String province;
    private String city;
    private String phoneNo;
    private String bankAccountName;
    private String bankAccountNo;
    /**
     * bankName is a display name supplied by the server, not derived from bankCode here.
     */
    private String bankName;

    /**
     * Getters return the stored strings unchanged, null when absent.
     */
    public String getAlliedBankCode() {
        return alliedBankCode;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerNo() {
        return customerNo;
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

    /**
     * Setters store values without validation.
     */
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

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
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
}
