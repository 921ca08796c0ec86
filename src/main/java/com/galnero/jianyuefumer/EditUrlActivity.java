/*
 * Screen that only inflates the activity_edit_url layout; it has no state and no handlers of its
 * own.
 */
package com.galnero.jianyuefumer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class EditUrlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_url);
    }
}
