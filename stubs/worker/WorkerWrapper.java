// Stand-in for the AndroidX WorkManager WorkerWrapper.
package worker;

import model.WorkSpec;
import model.WorkSpecDao_Impl;
import work.Configuration;

public class WorkerWrapper {
    public WorkSpec workSpec;
    public Object clock;
    public WorkSpecDao_Impl workSpecDao;
    public String workSpecId;
    public Configuration configuration;

    public static Object runWorker(WorkerWrapper wrapper, WorkerContinuation continuation) {
        return null;
    }
}
