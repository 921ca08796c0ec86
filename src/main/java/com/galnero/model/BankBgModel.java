/*
 * Turns a bank's code and hex colour string into display values: an Android colour int and a name
 * prefixed with "quickpay_".
 */
package com.galnero.model;

import android.graphics.Color;

public class BankBgModel extends BaseModel {
    private String bankCode;
    private String bankColor;

    /**
     * bankColor must be six or eight hex digits without "#": "FF0000" becomes 0xFFFF0000, while
     * null or malformed text makes Color.parseColor throw IllegalArgumentException.
     */
    public int deCodeColor(){
        return Color.parseColor("#"+bankColor);
    }

    /**
     * "ICBC" yields "quickpay_icbc"; a null bankCode throws NullPointerException.
     */
    public String decodeIcon(){
        return "quickpay_"+bankCode.toLowerCase();
    }
    public String getBankCode() {
        return bankCode;
    }

    public String getBankColor() {
        return bankColor;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankColor(String bankColor) {
        this.bankColor = bankColor;
    }
}
