/*
 * Response to an order request. It carries the amount, merchant and order numbers, a pay code, the
 * pay type and a payment URL on top of the retCode, retMessage and timestamp inherited from
 * BaseResModel.
 */
package com.galnero.model;

public class BarCodeOrderResModel extends BaseResModel {

    /**
     * amount is a boxed Double, so it stays null when the reply omits it; unboxing it into a
     * double without a check throws NullPointerException.
     */
    private Double amount;
    private String customerNo;
    private String orderNo;
    private String payCode;
    /**
     * The raw code is kept here; OrderListResModel.Order.decodepayType shows how codes such as
     * WECHAT or QUICK map to labels.
     */
    private String payType;
    private String payUrl;


    public Double getAmount() {
        return amount;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
