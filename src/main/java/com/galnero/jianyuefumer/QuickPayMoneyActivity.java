/*
 * Shows a checkout web page whose address comes from the launching intent's payUrl extra. It
 * exposes a JavaScript bridge named back to the page and lets the back key step through the page's
 * history before leaving the screen. The title-bar back button opens PayActivity instead.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnero.util.ProgressWebView;

public class QuickPayMoneyActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView textview_title;
    private TextView button_back;
    private ProgressWebView webView;
    private String payUrl;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                // Starts PayActivity on top; this screen is not finished, so it stays in the back
                // stack.
                Intent intent = new Intent(this, PayActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (ProgressWebView) findViewById(R.id.pw_url);
        // A missing extra gives null, which is passed straight to loadUrl.
        payUrl = getIntent().getStringExtra("payUrl");
        webView.addJavascriptInterface(new finishMore(this), "back");
        webView.loadUrl(payUrl);
        textview_title = (TextView) findViewById(R.id.textview_title);
        textview_title.setText("收银台");
        button_back = (TextView) findViewById(R.id.button_back);
        button_back.setOnClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the page has history; otherwise the default back handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
