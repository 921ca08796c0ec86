/*
 * Feeds HttpCallBack a hand-built OkHttp response whose JSON body carries DES-encrypted data and a
 * signature over it. It checks that a matching signature decodes and that a mismatched one is
 * refused.
 */
package com.galnero.net;

import com.galnero.model.BaseResModel;
import com.galnero.model.MsgValueResModel;
import com.galnero.model.ResultModel;
import com.galnero.util.DesUtil;
import com.galnero.util.Md5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest {
    private static ResultModel parse(String data, String mac) throws Exception {
        String json = "{\"data\":\"" + data + "\",\"mac\":\"" + mac + "\"}";
        // OkHttp's builder requires a request, protocol, code and message; the local URL is never
        // contacted.
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        return new HttpCallBack(RuntimeEnvironment.getApplication()).parseNetworkResponse(response, 0);
    }

    @Test
    public void decodesASignedAnswerAndRefusesATamperedOne() throws Exception {
        String data = DesUtil.encryptDES("{\"retCode\":\"000000\",\"smsKey\":\"k1\"}", HttpSender.getDataKey());
        ResultModel signed = parse(data, Md5Util.hmacSign(data, HttpSender.getMacKey()));
        assertEquals("000000", signed.getRetCode());
        assertEquals("k1", signed.decodeResult(MsgValueResModel.class).getSmsKey());

        // The signature is taken over the data with an extra x, so it cannot match the data sent.
        // Decoding then yields the check-failed message instead of the fields.
        ResultModel tampered = parse(data, Md5Util.hmacSign(data + "x", HttpSender.getMacKey()));
        assertEquals("数据校验失败", tampered.decodeResult(BaseResModel.class).getRetMessage());
    }
}
