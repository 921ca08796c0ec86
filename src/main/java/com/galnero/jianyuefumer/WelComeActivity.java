/*
 * Shows the welcome layout for 500 ms, then opens LoginActivity and finishes itself so Back does
 * not return to this screen.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class WelComeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelComeActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }, 500);
    }
}
