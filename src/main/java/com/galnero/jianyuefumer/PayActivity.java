/*
 * Screen built on BaseActivity that only inflates the activity_pay layout, with no further setup.
 */
package com.galnero.jianyuefumer;

import android.os.Bundle;

public class PayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }
}
