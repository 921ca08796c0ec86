/*
 * Base class for screens hosted in an activity that has an R.id.frameAll container. It handles
 * back navigation by popping the back stack or finishing the activity, swaps fragments, and
 * handles server result codes uniformly. It also fills in the navigation bar and reports page
 * start and end to analytics on resume and pause. onViewCreated first records the screen width and
 * then calls the initListener hook, so subclasses can use getWindowWidth there.
 */
package com.galnero.frame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnero.jianyuefumer.LoginActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BaseResModel;
import com.galnero.model.ResultModel;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    /**
     * This stays 0 until onViewCreated reads the display metrics.
     */
    private int windowWidth;

    /**
     * This is a hook for subclasses. onViewCreated calls it once per created view, after
     * windowWidth is set.
     */
    protected void initListener(){

    }

    protected void naviBack(){
        FragmentManager fm = getActivity().getSupportFragmentManager();
        int stackCount = fm.getBackStackEntryCount();
        // An empty back stack means this is the first screen in the activity, so the activity
        // itself is closed.
        if(stackCount > 0){
            fm.popBackStack();
        }else{
            getActivity().finish();
        }
    }

    /**
     * A null fragment is ignored. Entries are pushed without a name, so naviBack pops them one at
     * a time.
     */
    protected void changeFragment(Fragment fragment, boolean addToBackStack){
        if(fragment != null){
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fmTransaction = fm.beginTransaction();
            fmTransaction.replace(R.id.frameAll,fragment);
            if(addToBackStack){
                fmTransaction.addToBackStack(null);
            }
            fmTransaction.commit();
        }
    }

    /**
     * 统一错误处理
     * @param resultModel 网络返回结果
     * @return 是否表示有错误
     */
    protected boolean errorDeal(ResultModel resultModel){
        // isError starts as true, so a null result counts as an error and shows "未知错误".
        boolean isError = true;
        String errMsg = null;
        if(resultModel != null) {
            BaseResModel responseModel = resultModel.decodeResult(BaseResModel.class);
            // Only "000000" means success. A response that cannot be decoded is treated as an
            // error.
            if(responseModel == null || !"000000".equals(responseModel.getRetCode())){
                // For these two codes the user is sent to log in again. The method returns true
                // early, with no toast and no log.
                if(responseModel != null && ("100100".equals(responseModel.getRetCode()) || "100101".equals(responseModel.getRetCode()))){ // 返回需要重新登录
                    // 提示并跳转到登录界面
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("请重新登录").setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This avoids starting the login screen on top of itself.
                            if(!(getActivity() instanceof LoginActivity)){
                                openActivity(LoginActivity.class);
                            }
                        }
                    }).show();
                    return true;
                }
                errMsg = responseModel != null ? responseModel.getRetMessage() : null;
            }else{
                isError = false;
            }
        }
        // For example, retCode "123" with an empty message toasts "未知错误", while a non-empty
        // message is shown as is.
        if(isError && StringUtils.isNull(errMsg)){
            errMsg = "未知错误";
        }

        // On success errMsg stays null, so nothing is logged or shown.
        if(!StringUtils.isNull(errMsg)){
            YSLog.e(getClass(),new Exception(errMsg));
            Toast.makeText(getContext(),errMsg,Toast.LENGTH_LONG).show();
        }
        return isError;
    }

    /**
     * 导航条返回按钮的初始化
     */
    protected void initBackNaviBtn(@DrawableRes int iconDrawable){
        try {
            ImageView ivLeft = (ImageView)getView().findViewById(R.id.navigator_ibLeft);
            ivLeft.setImageResource(iconDrawable);
            ivLeft.setVisibility(View.VISIBLE);
            if(ivLeft != null){
                ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        naviBack();
                    }
                });
            }
        }catch(Exception e){
            // A missing view or a missing nav bar icon is only logged, so screens without a
            // navigation bar still work.
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }

    /**
     * 初始化标题
     */
    protected void initTitle(String title){
        try {
            TextView tvTitle = (TextView)getView().findViewById(R.id.navigator_tvTitle);
            if(tvTitle != null){
                // Concatenating with an empty string shows a null title as the text "null".
                tvTitle.setText(""+title);
            }
        }catch(Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }

    protected void openActivity(Class<?> activityClass){
        Intent intent = new Intent(getActivity(),activityClass);
        // REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
        // a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is taken from the class name through spliteString, and onPause ends the
        // same page.
        MobclickAgent.onPageStart(StringUtils.spliteString(this.getClass().getName()));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(StringUtils.spliteString(this.getClass().getName()));
    }

    /**
     * This returns 0 if called before onViewCreated.
     */
    public int getWindowWidth() {
        return windowWidth;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            windowWidth = metric.widthPixels;
            // initListener runs after the width is stored. Any exception it throws is caught and
            // logged here, so a failing subclass setup does not crash the screen.
            initListener();
        }catch (Exception e){
            YSLog.e(getClass(),e);
        }
    }
}
