/*
 * Runs a once-per-second tick on the main thread that advances a shared run-time counter in
 * VersionModule and, every 60th tick, passes the configured interval and that counter to
 * AccountModule to send a heartbeat. startHeartbeat schedules the first tick one second out, each
 * tick re-posts itself, and stopHeartbeat removes the pending tick.
 */
package com.evnora.playlet.mgr;

import android.os.Handler;
import android.os.Looper;

import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.VersionModule;

public class HeartbeatManager {
    private static final String TAG = "HeartbeatManager";
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // 发送心跳包
            sendHeartbeat();

            // 每隔1秒运行一次
            handler.postDelayed(this, 1000);
        }
    };

    // 发送心跳包的方法
    private void sendHeartbeat() {
        // While heartbeat is null the counter does not advance, but the runnable still re-posts,
        // so counting resumes once it is set.
        if(VersionModule.getInstance().heartbeat == null){
            return;
        }
        // The check runs before the increment, so sends happen at counter values 0, 60, 120 and so
        // on; heartbeat_interval is only passed along and does not set the period.
        if(VersionModule.getInstance().AppRunTime % 60 == 0){
            AppLog.i(TAG,"发送心跳包，发送时间：第"+VersionModule.getInstance().AppRunTime+"秒，时间间隔："+VersionModule.getInstance().heartbeat_interval+"秒");
            AccountModule.getInstance().SendHeartbeat(VersionModule.getInstance().heartbeat_interval,VersionModule.getInstance().AppRunTime);
        }
        VersionModule.getInstance().AppRunTime++;
    }

    // 启动心跳包功能
    public void startHeartbeat() {
        int heartTime = VersionModule.getInstance().heartbeat_interval;
        handler.postDelayed(heartbeatRunnable, 1000);
    }

    // 停止心跳包功能
    public void stopHeartbeat() {
        handler.removeCallbacks(heartbeatRunnable);
    }


}
