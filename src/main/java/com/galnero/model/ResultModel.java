/*
 * Outer envelope of a server reply. The data payload arrives DES-encrypted along with a MAC, and
 * both keys come from HttpSender. checkMac recomputes the MAC over the encrypted data.
 * decodeResult decrypts the data, caches the plaintext and parses it with Gson into the requested
 * class. decodeResult never calls checkMac, so verifying the MAC is a separate step for the
 * caller.
 */
package com.galnero.model;

import com.google.gson.Gson;
import com.galnero.net.HttpSender;
import com.galnero.util.DesUtil;
import com.galnero.util.Md5Util;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;

public class ResultModel extends BaseModel {


    private String retCode;
    private String retMessage;
    private String data;
    private String mac;
    private String decodeResult;

    /**
     * Returns false if data or mac is empty. Otherwise it signs the still-encrypted data with the
     * MAC key and compares it to mac with exact, case-sensitive String equality.
     */
    public boolean checkMac() {
        if (StringUtils.isNull(data)||StringUtils.isNull(mac)) {
            return false;
        }
        return mac.equals(Md5Util.hmacSign(data, HttpSender.getMacKey()));
    }

    /**
     * 解码返回
     */
    public <T> T decodeResult(Class<T> clazz) {
        // Decrypts only while decodeResult is null, then keeps the plaintext, so later calls reuse
        // it even for a different class. Any decryption or JSON exception is logged and null is
        // returned.
        T t = null;
        try {
            if (decodeResult == null)
                decodeResult = DesUtil.decriptDES(data, HttpSender.getDataKey());
            // An empty plaintext skips parsing, leaving the result null.
            if (!StringUtils.isNull(decodeResult))
                t = new Gson().fromJson(decodeResult, clazz);
        } catch (Exception e) {
            YSLog.e(ResultModel.class, e);
        }
        return t;
    }



    public String getData() {
        return data;
    }

    public String getDecodeResult() {
        return decodeResult;
    }

    public String getMac() {
        return mac;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Setting new data does not clear the cached plaintext; decodeResult keeps returning the old
     * content until setDecodeResult(null) is called.
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Passing null makes the next decodeResult decrypt data again.
     */
    public void setDecodeResult(String decodeResult) {
        this.decodeResult = decodeResult;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
