package com.bramevia.malls.business.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The keep-alive job: running it starts the app's process; it has no work of its own.
 */
public class AliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
