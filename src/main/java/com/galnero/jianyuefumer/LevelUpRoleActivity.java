/*
 * Shows the static level-up rules layout under a title bar whose left image finishes the screen.
 */
package com.galnero.jianyuefumer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 升级规则说明界面
 *
 */
public class LevelUpRoleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_up_role);
		// Navigator
        ImageView navigator_ibLeft=(ImageView)findViewById(R.id.navigator_ibLeft);
        navigator_ibLeft.setVisibility(View.VISIBLE);
        navigator_ibLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               LevelUpRoleActivity.this.finish();
            }
        });
        TextView navigator_tvTitle=(TextView)findViewById(R.id.navigator_tvTitle);
        navigator_tvTitle.setText("升级规则");
        // The right button is made visible and given an empty listener, then set to GONE at the
        // end, so only the back button can be used.
        ImageView navigator_ibRight=(ImageView)findViewById(R.id.navigator_ibRight);
        navigator_ibRight.setVisibility(View.VISIBLE);
        navigator_ibRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        //隐藏右侧按钮
        navigator_ibRight.setVisibility(View.GONE);
    }
}
