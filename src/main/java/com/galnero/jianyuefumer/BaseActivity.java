/*
 * Shared base for the app's activities. On creation it registers the activity with
 * BaseApplication's backstack, hides the keyboard and resizes the window for it, makes the status
 * bar transparent on API 21 and above, sets the default time zone to Asia/Shanghai, and loads
 * activity_main as a default layout that subclasses replace with their own setContentView.
 * onDestroy unregisters the activity again. errorDeal is the common response check used by
 * subclasses' HTTP callbacks, and resume and pause are reported to MobclickAgent analytics.
 */
package com.galnero.jianyuefumer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.galnero.model.BaseResModel;
import com.galnero.model.ResultModel;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.TimeZone;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.sharedApp().addActivityToBackstack(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Sets both the system property and TimeZone's default, which changes time handling for
        // the whole process, not just this activity.
        System.setProperty("user.timezone", "Asia/Shanghai"); //change timezone.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);

        // Subclasses that call setContentView afterwards replace this layout.
        setContentView(R.layout.activity_main);//默认加载activity_main布局
    }

    //初始化视图
    protected void initViews() {


    }

    //初始化监听
    protected void initListeners() {

    }

    /**
     * The current layout must contain R.id.frameAll; a null fragment is ignored.
     */
    protected void addFrame(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameAll, fragment).commit();
        }
    }

    /**
     * Returns true when a response must be treated as a failure. It decodes the result as a
     * BaseResModel, where retCode "000000" counts as success. Codes "100100" and "100101" show a
     * re-login dialog and return true without a toast. Any other code, or a null result, toasts
     * the server message, or "未知错误" when that message is empty. For example, retCode "200000" with
     * no message gives that toast and returns true.
     */
    protected boolean errorDeal(ResultModel result) {
        boolean isError = false;
        String message = null;
        if (result != null) {
            BaseResModel base = result.decodeResult(BaseResModel.class);
            if (base == null || !"000000".equals(base.getRetCode())) {
                if (base != null
                        && ("100100".equals(base.getRetCode()) || "100101"
                        .equals(base.getRetCode()))) {
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("请重新登录")
                            .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Does not open the login screen again when the current
                                    // activity already is LoginActivity.
                                    if (!(getActivity() instanceof LoginActivity)) {
                                        openActivity(LoginActivity.class);
                                    }
                                }
                            }).show();
                    return true;
                }
                message = base != null ? base.getRetMessage() : null;
                isError = true;
            }
        }
        // A null result is counted as an error even though nothing was decoded.
        isError = isError || result == null;
        if (isError && StringUtils.isNull(message)) {
            message = "未知错误";
        }
        if (!StringUtils.isNull(message)) {
            Exception ex = new Exception(message);
            YSLog.e(getClass(), ex);
            Toast.makeText(this, message,
                    Toast.LENGTH_LONG).show();
        }

        return isError;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the first non-null visible fragment, or null when none is visible.
     */
    public Fragment getVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!StringUtils.isListEmpty(fragments)) {
            for (Fragment f : fragments) {
                if (f != null && f.isVisible()) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面恢复
        MobclickAgent.onResume(this);
        // Sets MobclickAgent's session-continue interval to 10 seconds.
        MobclickAgent.setSessionContinueMillis(10000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面暂停
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.sharedApp().removeActivityFromBackStack(this);
        super.onDestroy();

    }

    protected void openActivity(Class<?> destClass) {
        Intent intent = new Intent(getActivity(), destClass);
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}
