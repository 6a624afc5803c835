/*
 * Scheduled job that only writes a debug log line; onStartJob returns false to report its work
 * done at once, and onStopJob returns false so a stopped job is not retried.
 */
package vys.com.packadventista20;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters job) {
        // Return true if background task is still in progress
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }


}
