/*
 * Signs a string with HMAC-MD5 under a UTF-8 key and returns the 16-byte result as 32 lowercase
 * hex characters.
 */
package com.galnero.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HmacMD5 签名，十六进制小写
 */
public class Md5Util {
    public static String hmacSign(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null argument, is logged and yields an empty string rather
            // than an exception.
            YSLog.e(Md5Util.class, e);
            return "";
        }
    }
}
