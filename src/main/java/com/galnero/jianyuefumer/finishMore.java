/*
 * Exposed to JavaScript in a WebView. Its annotated finish method closes the activity passed in,
 * so the page can close its own screen.
 */
package com.galnero.jianyuefumer;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 网页中的 back 对象：window.back.finish() 关闭当前页面
 */
public class finishMore {
    private Activity activity;

    public finishMore(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }
}
