/*
 * Runs a scheduled job that records the running service in a static field and passes the job's
 * parameters to a Handler. The Handler logs whether the app is alive and then finishes the job
 * without asking for a reschedule. isJobServiceAlive reports whether an instance is recorded, and
 * onDestroy clears the record.
 */
package com.velneria.service;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Message;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.Utils;

public class AliveJobService extends JobService {
    private static final String TAG = "AliveJobService";
    private static final int MESSAGE_ID_TASK = 1;
    /**
     * Volatile so that the write in onStartJob is seen by isJobServiceAlive when it is called from
     * another thread.
     */
    private static volatile Service mKeepAliveService;

    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mKeepAliveService = this;
        Message m = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(m);
        L.d(TAG, "onStartJob");
        // Returning true keeps the job open after this method returns; the Handler must call
        // jobFinished later, and it does so for each posted message.
        return true;
    }

    /**
     * Job被停止时移除未处理的任务
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        mHandler.removeMessages(MESSAGE_ID_TASK);
        // False asks the scheduler not to reschedule the stopped job.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the field if it still points to this instance, so a newer instance stored by
        // a later onStartJob is kept.
        if (mKeepAliveService == this) {
            mKeepAliveService = null;
        }
    }

    /**
     * 处理Job中执行的任务，执行完后调用jobFinished。
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both branches only log; the job finishes the same way either way.
            if (Utils.isAPPALive(ApplicationConfig.context)) {
                L.d(TAG, "handleMessage", "APP活着的");
            } else {
                L.d(TAG, "handleMessage", "APP重新激活");
            }
            // msg.obj carries the parameters that onStartJob passed in; false means the job is not
            // rescheduled.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });
}
