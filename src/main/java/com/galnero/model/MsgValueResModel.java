/*
 * Response carrying only an smsKey on top of the BaseResModel envelope.
 */
package com.galnero.model;

public class MsgValueResModel extends BaseResModel {
    private String smsKey;


    public String getSmsKey() {
        return smsKey;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }
}
