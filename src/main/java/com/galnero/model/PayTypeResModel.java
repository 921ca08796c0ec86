/*
 * Response listing the pay type codes a merchant supports, on top of the BaseResModel envelope.
 */
package com.galnero.model;

import java.util.List;

public class PayTypeResModel extends BaseResModel {

    /**
     * Null when the reply omits the list; check before iterating.
     */
    private List<String> supportedPayType;
    private String customerNo;


    public String getCustomerNo() {
        return customerNo;
    }

    public List<String> getSupportedPayType() {
        return supportedPayType;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setSupportedPayType(List<String> supportedPayType) {
        this.supportedPayType = supportedPayType;
    }
}
