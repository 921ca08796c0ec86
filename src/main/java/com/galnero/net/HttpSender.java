/*
 * Builds and sends the app's request messages. URLs are formed by appending a page name to the
 * server_url string resource. generateSendMap serializes a parameter map to JSON, DES-encrypts it
 * under the data key and signs the ciphertext with an HMAC under the mac key. It also adds the
 * current token and app version. postData posts such a map as a form to the app.action endpoint
 * synchronously and returns the raw body.
 */
package com.galnero.net;

import com.galnero.jianyuefumer.BaseApplication;
import com.galnero.jianyuefumer.R;
import com.galnero.util.DesUtil;
import com.galnero.util.Md5Util;
import com.galnero.util.SetUtil;
import com.galnero.util.YSLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址、密钥与请求报文
 */
public class HttpSender {
    /**
     * Key for DES-encrypting request payloads; also returned by getDataKey.
     */
    private static final String DATA_KEY = "jYf2017#";
    /**
     * Key for the HMAC over the encrypted payload; also returned by getMacKey.
     */
    private static final String MAC_KEY = "jYfMac#2017";

    /**
     * 服务器根地址，见 res/values/config.xml 的 server_url
     */
    private static String getBaseUrl() {
        // Page names are appended with no separator, so server_url has to end with one.
        return BaseApplication.sharedApp().getString(R.string.server_url);
    }

    public static String getServerUrl() {
        return getBaseUrl() + "app.action";
    }

    public static String getRuleUrl() {
        return getBaseUrl() + "rule.html";
    }

    public static String getShareImgUrl() {
        return getBaseUrl() + "share.png";
    }

    public static String getMyStore() {
        return getBaseUrl() + "myStore.html";
    }

    public static String getDataKey() {
        return DATA_KEY;
    }

    public static String getMacKey() {
        return MAC_KEY;
    }

    /**
     * 报文：data 为加密后的请求体，mac 为其签名，token 为登录令牌，version 为客户端版本
     */
    public static Map<String, String> generateSendMap(Map<String, Object> body) {
        Map<String, String> map = new HashMap<>();
        try {
            // A null body is sent as an empty JSON object.
            String data = DesUtil.encryptDES(new Gson().toJson(body == null ? new HashMap<String, Object>() : body), DATA_KEY);
            map.put("data", data);
            // The signature covers the ciphertext, not the plain JSON.
            map.put("mac", Md5Util.hmacSign(data, MAC_KEY));
            map.put("token", SetUtil.getToken());
            map.put("version", BaseApplication.sharedApp().getApplicationVersionName());
        } catch (Exception e) {
            YSLog.e(HttpSender.class, e);
        }
        return map;
    }

    /**
     * 同步提交表单，返回应答报文
     */
    public static String postData(Map<String, String> params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with a null value, such as a missing token, are left out of the form.
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(getServerUrl()).post(form.build()).build();
        // This call blocks the calling thread, so postData must not run on the Android main
        // thread.
        Response response = OkHttpUtils.getOkHttpClient().newCall(request).execute();
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
