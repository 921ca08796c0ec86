/* Stand-in for okhttputils (com.zhy, not served): the callback a RequestCall reports to. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /** on the main thread, before the request is sent */
    public void onBefore(Request request, int id) {
    }

    /** on the main thread, after onResponse or onError */
    public void onAfter(int id) {
    }

    /** off the main thread: turns the answer into T */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
