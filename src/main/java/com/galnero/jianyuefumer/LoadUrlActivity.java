/*
 * Opens a web page in a WebView, taking the page address and the title bar text from the "loadUrl"
 * and "title" intent extras; the left title bar image closes the screen.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadUrlActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_url);
        ImageView navigator_ibLeft=(ImageView)findViewById(R.id.navigator_ibLeft);
        navigator_ibLeft.setVisibility(View.VISIBLE);
        navigator_ibLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoadUrlActivity.this.finish();
            }
        });
        TextView navigator_tvTitle=(TextView)findViewById(R.id.navigator_tvTitle);
        Intent intent=this.getIntent();
        String title=intent.getStringExtra("title");
        String loadUrl=intent.getStringExtra("loadUrl");
        navigator_tvTitle.setText(title);
        WebView web=(WebView)findViewById(R.id.web_content);
        // The address is passed to loadUrl exactly as received, with no check for null or an empty
        // value.
        web.loadUrl(loadUrl);
    }
}
