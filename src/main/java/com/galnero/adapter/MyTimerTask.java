/*
 * Repeats a callback every secondCount seconds on the thread whose Looper the Handler was built
 * on. A java.util.Timer thread fires a TimerTask that only posts a message, and the Handler then
 * calls ScheduleTask.onschedule with this object, so the callback can stop or restart the timer
 * itself. start tears down and rebuilds the Timer and TimerTask each time, because a cancelled
 * Timer or TimerTask cannot be scheduled again.
 */
package com.galnero.adapter;

import android.os.Handler;
import android.os.Message;

import com.galnero.util.YSLog;

import java.util.Timer;
import java.util.TimerTask;

public class MyTimerTask {
    private static final int WHAT = 100 ;
    private ScheduleTask schedualTask ;
    private Handler handler;
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Interval in seconds, 1 by default; start multiplies it by 1000 for the Timer period.
     */
    private int secondCount = 1 ;

    public MyTimerTask() {
        initSchedual();
    }


    public MyTimerTask(int secondCount, ScheduleTask schedualTask) {
        this.secondCount = secondCount ;
        this.schedualTask = schedualTask ;
        initSchedual();
    }

    /**
     * Builds nothing yet; the Handler, Timer and TimerTask are made on the first start call.
     */
    public MyTimerTask(ScheduleTask schedualTask) {
        this.schedualTask = schedualTask ;
    }

    private void initSchedual() {
        // stop keeps the Handler, so it is made once and stays bound to the Looper of the thread
        // that first reached here.
        if (null == handler) {
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    try {
                        // Messages with another what are ignored; callback exceptions are logged
                        // and the message still counts as handled.
                        if (WHAT == message.what) {
                            if (null != schedualTask) {
                                schedualTask.onschedule(MyTimerTask.this);
                            }
                        }
                    } catch (Exception e) {
                        YSLog.e(getClass(), e);
                    }
                    return true;
                }
            });
        }

        if (null == timerTask) {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    Message msg = new Message() ;
                    msg.what = WHAT ;
                    if (null != handler) {
                        handler.sendMessage(msg);
                    }
                }
            };
        }

        if (null == timer) {
            timer = new Timer() ;
        }
    }

    public ScheduleTask getSchedualTask() {
        return schedualTask;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public void setSchedualTask(ScheduleTask schedualTask) {
        this.schedualTask = schedualTask;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }

    public void start() {
        stop();
        initSchedual();
        try {
            // The first tick is immediate (delay 0), then one every secondCount*1000 ms, so 3
            // gives 3000 ms. A count of 0 or less makes the period non-positive, which Timer
            // rejects with an exception that is logged, leaving nothing scheduled.
            timer.schedule(timerTask, 0, secondCount*1000);
        }catch (Exception e) {
            YSLog.e(getClass(), e);
        }
    }

    public void start(int secondCount) {
        this.secondCount = secondCount ;
        start();
    }

    public void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null ;
        }

        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null ;
        }
    }

    public interface ScheduleTask{
        void onschedule(MyTimerTask task) ;
    }
}
