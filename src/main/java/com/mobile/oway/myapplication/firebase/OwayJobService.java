/*
 * A Firebase JobDispatcher job handler that only logs. onStartJob returns false, so the job counts
 * as finished at once, and onStopJob returns false, so the job is not rescheduled.
 */
package com.mobile.oway.myapplication.firebase;

import android.util.Log;

import com.firebase.jobdispatcher.JobService;

import com.firebase.jobdispatcher.JobParameters;

public class OwayJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
