/*
 * Serves as the process-wide application object. onCreate stores itself as the shared instance,
 * turns on logging, registers an activity start/stop counter and sets up the sharing, analytics,
 * location and image loading SDKs. Activities join a list through addActivityToBackstack and leave
 * it through removeActivityFromBackStack, so ExitAll can finish each listed one before ending the
 * process. The version helpers read the installed package's info, and a message count is kept as a
 * plain settable value.
 */
package com.galnero.jianyuefumer;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.sharesdk.framework.ShareSDK;

import com.galnero.net.LocationService;
import com.galnero.util.YSLog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Created on the first add and null until then, and again after ExitAll; it can hold the same
     * activity more than once because add does not check.
     */
    private List<Activity> activityList;
    /**
     * Assigned in onCreate, so sharedApp returns the running application once the process has
     * started.
     */
    private static BaseApplication instance;
    // 定位服务类
    public LocationService locationService;
    // 客户端打开的activity个数
    private int activityCount = 0;
    private int msgCount = 0;

    private void initBaiduLocation() {
        /***
         * 初始化定位sdk
         */
        locationService = new LocationService(getApplicationContext());
    }

    /**
     * Application生命周期监听<br/>
     * 作用：统计处于前台的activity个数
     */
	private void lifeCyclecallBack() {
        // 注册Application中Activity生命周期的回调函数
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }
        });
    }

    /**
     * Returns the object stored by onCreate; only when called before onCreate has run does it
     * construct a fresh BaseApplication instead.
     */
    public static BaseApplication sharedApp() {
        if (instance == null)
            instance = new BaseApplication();
        return instance;
    }

    /**
     * 退出应用程序
     */
    public void ExitAll() {
        try {
            if (null != this.activityList) {
                for (Activity activity : activityList) {
                    if (null != activity) {
                        activity.finish();
                    }
                }
            }
            // The list is dropped just before System.exit(0) ends the process; an exception while
            // finishing activities skips the exit and is only logged.
            this.activityList = null;
            System.exit(0);
        } catch (Exception e) {
            YSLog.e(getClass(), e);
        }
    }

    public void addActivityToBackstack(Activity activity) {
        if (null == this.activityList)
            this.activityList = new ArrayList<Activity>();

        this.activityList.add(activity);
    }

    /**
     * 获取应用版本号
     */
    public int getApplicationVersion() {
        // 获取packagemanager的实例
        PackageManager packageManager = this.getPackageManager();
        if (null != packageManager) {
            PackageInfo packInfo;
            try {
                // Uses the shared instance's package name, which is this object's once onCreate
                // has set the instance; -1 is returned when the lookup fails or yields nothing.
                packInfo = packageManager.getPackageInfo(sharedApp().getPackageName(), PackageManager.GET_CONFIGURATIONS);
                if (null != packInfo) {
                    return packInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                YSLog.e(getClass(), e);
            }
        }
        return -1;
    }

    /**
     * 获取应用版本名称
     */
    public String getApplicationVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = this.getPackageManager();
        if (null != packageManager) {
            PackageInfo packInfo;
            try {
                packInfo = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                if (null != packInfo) {
                    return packInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                YSLog.e(getClass(), e);
            }
        }
        // Null signals the same failures that make getApplicationVersion return -1.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Exceptions and Errors from any SDK setup are logged and swallowed, so startup continues,
        // but the steps after the failing one are skipped.
        try {
            // Set first so that sharedApp and the version helpers see this object even if a later
            // SDK call fails.
            instance = this;
            YSLog.setDebug(true);
            this.lifeCyclecallBack();


            ShareSDK.initSDK(this);
            MobclickAgent.enableEncrypt(true);
            MobclickAgent.setDebugMode(YSLog.isDebug());
            MobclickAgent.setCatchUncaughtExceptions(true);

            initBaiduLocation();

            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                    getApplicationContext());
            // NORM_PRIORITY is 5, so image loading threads run at priority 3, below the UI thread.
            config.threadPriority(Thread.NORM_PRIORITY - 2);
            config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            // 104857600 bytes is 100 × 1024 × 1024; cached files are named by MD5 and tasks are
            // queued first in, first out.
            config.diskCacheSize(104857600); // 100 Mb
            config.tasksProcessingOrder(QueueProcessingType.FIFO);
            ImageLoader.getInstance().init(config.build());

        } catch (Exception e) {
            YSLog.e(getClass(), e);
        } catch (Error e) {
            YSLog.e(getClass(), e);
        }
    }

    /**
     * 移除一个Activity
     *
     * @param activity
     */
    public void removeActivityFromBackStack(Activity activity) {
        // The check turns removal of an untracked activity, or a call on a null list, into a
        // no-op; one call removes one occurrence.
        if (null != this.activityList && this.activityList.contains(activity))
            this.activityList.remove(activity);
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
