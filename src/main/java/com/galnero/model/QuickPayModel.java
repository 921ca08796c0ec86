/*
 * Plain holder of five string fields with a getter and setter each; setters store values as given
 * and getters return them unchanged, so unset fields read as null.
 */
package com.galnero.model;

public class QuickPayModel {

    private String customerNo;
    private String retMessage;
    private String orderNo;
    /**
     * Stored as text, not a number, so callers must compare it as a string.
     */
    private String retCode;
    private String timestamp;

    public String getCustomerNo() {
        return customerNo;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
