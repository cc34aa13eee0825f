/*
 * Jobs come from a started intent's tag extra, and binding gives null. The library delivers jobs
 * over a binding.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-jobdispatcher's JobService (com.firebase:firebase-jobdispatcher, which no
 * registry serves): a Service that runs the job it is started for (the "tag" extra) through
 * onStartJob, stops itself when onStartJob reports no work left, and calls onStopJob if it is
 * destroyed while a job still runs.
 */
public abstract class JobService extends Service {
    private JobParameters running;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String tag = intent == null ? null : intent.getStringExtra("tag");
        JobParameters job = () -> tag;
        if (onStartJob(job)) {
            running = job;
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running != null) {
            onStopJob(running);
            running = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
