/*
 * Sends one business request. The caller's form parameters, plus the business code, are posted to
 * HttpSender's server URL, and the reply goes to the given callback.
 */
package com.galnero.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

/**
 * 一次业务请求：报文加上业务码，提交到服务器
 */
public class HttpTask {
    private Context context;
    private String businessCode;
    private Map<String, String> params;
    private HttpCallBack callBack;

    public HttpTask(Context context, String businessCode, Map<String, String> params, HttpCallBack callBack) {
        this.context = context;
        this.businessCode = businessCode;
        this.params = params;
        this.callBack = callBack;
    }

    public void execute() {
        // Writes into the caller's map itself, so that map must be mutable and non-null, and any
        // businessCode entry it already held is replaced.
        params.put("businessCode", businessCode);
        OkHttpUtils.post()
                .url(HttpSender.getServerUrl())
                .params(params)
                .tag(context)
                .build()
                .execute(callBack);
    }
}
