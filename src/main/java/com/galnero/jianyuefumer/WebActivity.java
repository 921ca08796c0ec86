/*
 * Opens a web page at the address HttpSender.getMyStore returns, with the same back JavaScript
 * bridge as the checkout screen, and no title or back-key handling of its own.
 */
package com.galnero.jianyuefumer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galnero.net.HttpSender;
import com.galnero.util.ProgressWebView;

public class WebActivity extends AppCompatActivity {

    private ProgressWebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (ProgressWebView) findViewById(R.id.pw_url);
        String myStore = HttpSender.getMyStore();
        webView.addJavascriptInterface(new finishMore(this), "back");
        webView.loadUrl(myStore);
        
    }
}
