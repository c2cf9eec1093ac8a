/*
 * Keeps one process-wide wrapper around the system JobScheduler and registers AliveJobService as a
 * periodic job under a fixed id. Scheduling again with the same id replaces the earlier job, so
 * repeated calls to startJobScheduler never stack up several copies.
 */
package com.bramevia.malls.business.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * Schedules the periodic keep-alive job (AliveJobService).
 */
public class JobSchedulerManager {

    private static final int JOB_ID = 1;
    /**
     * 15 minutes, the shortest period JobScheduler allows for a periodic job.
     */
    private static final long PERIOD_MS = 15 * 60 * 1000L;

    private static JobSchedulerManager instance;

    private final Context context;
    private final JobScheduler jobScheduler;

    private JobSchedulerManager(Context context) {
        // The application context is kept, because the singleton outlives whichever activity first
        // asks for it.
        this.context = context.getApplicationContext();
        this.jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static synchronized JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (instance == null) {
            instance = new JobSchedulerManager(context);
        }
        return instance;
    }

    public void startJobScheduler() {
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(PERIOD_MS)
                .build();
        jobScheduler.schedule(job);
    }
}
