/*
 * Base callback for the app's requests, built on the okhttp-utils Callback. parseNetworkResponse
 * hands the body to parse, which rejects responses that fail the mac check and copies the return
 * code and message from the decoded payload onto the result. Network errors become a local failed
 * result passed to onResponse, so subclasses handle success and failure in one place. Unless
 * setShowDialog(false) is called before execute, onBefore shows a loading dialog and onAfter
 * cancels it.
 */
package com.galnero.net;

import android.content.Context;

import com.galnero.model.BaseResModel;
import com.galnero.model.ResultModel;
import com.galnero.util.YSLog;
import com.galnero.views.YSDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应答回调：校验 mac 并解码；请求期间默认显示加载框；失败也交给 onResponse，由 errorDeal 提示
 */
public class HttpCallBack extends Callback<ResultModel> {
    private Context context;
    private boolean showDialog = true;
    private YSDialog dialog;

    public HttpCallBack(Context context) {
        this.context = context;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public void onBefore(Request request, int id) {
        if (showDialog) {
            // A failure to show the dialog is logged and does not stop the request. dialog may
            // then be set but not showing, which onAfter checks for.
            try {
                dialog = new YSDialog(context);
                dialog.show();
            } catch (Exception e) {
                YSLog.e(getClass(), e);
            }
        }
    }

    @Override
    public void onAfter(int id) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public ResultModel parseNetworkResponse(Response response, int id) throws Exception {
        return parse(response.body().string());
    }

    /**
     * 应答报文：校验 mac 并取出应答码
     */
    public static ResultModel parse(String body) {
        ResultModel result = new Gson().fromJson(body, ResultModel.class);
        // A null parse result and a failed mac check both become the same failed result a network
        // error produces, only with a different message.
        if (result == null || !result.checkMac()) {
            return failed("数据校验失败");
        }
        BaseResModel base = result.decodeResult(BaseResModel.class);
        // If the payload does not decode, the result keeps the code and message it was parsed
        // with.
        if (base != null) {
            result.setRetCode(base.getRetCode());
            result.setRetMessage(base.getRetMessage());
        }
        return result;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        YSLog.e(getClass(), e);
        // Errors are delivered through onResponse, so errorDeal in subclasses sees them too.
        onResponse(failed("网络连接失败，请检查网络"), id);
    }

    /**
     * 子类先调用 super，再用 errorDeal 判断结果
     */
    @Override
    public void onResponse(ResultModel response, int id) {
    }

    private static ResultModel failed(String message) {
        BaseResModel base = new BaseResModel();
        // The code and message are set both on the outer result and inside its decoded payload
        // string.
        base.setRetCode("222");
        base.setRetMessage(message);
        ResultModel result = new ResultModel();
        result.setRetCode("222");
        result.setRetMessage(message);
        result.setDecodeResult(base.toString());
        return result;
    }
}
