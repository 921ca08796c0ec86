/* Stand-in for okhttputils (com.zhy, not served): runs a request off the main thread and reports to the
 * Callback on the main thread, as the library does. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps a built okhttp3 request. execute calls onBefore on the calling thread and parses the
 * answer off the main thread. It treats a non-2xx status as an error and posts onResponse or
 * onError, then onAfter, to the main looper.
 */
public class RequestCall {
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(request, ID);
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                fail(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                            callback.onAfter(ID);
                        }
                    });
                } catch (Exception e) {
                    fail(main, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void fail(Handler main, final Callback<T> callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
                callback.onAfter(ID);
            }
        });
    }
}
