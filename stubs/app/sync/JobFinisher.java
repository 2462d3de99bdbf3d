// Stand-in for the measurement job service (jobFinished).
package app.sync;

import android.app.job.JobParameters;

public interface JobFinisher {
    void finish(JobParameters parameters);
}
