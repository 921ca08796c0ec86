/*
 * Minimal model holding an smsKey, with BaseModel's JSON toString.
 */
package com.galnero.model;

public class SmsKey extends BaseModel {

    private String smsKey;

    public String getSmsKey() {
        return smsKey;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }
}
