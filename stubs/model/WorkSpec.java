// Stand-in for the AndroidX WorkManager WorkSpec.
package model;

public class WorkSpec {
    public int state;
    public String id;
    public int runAttemptCount;

    public boolean isPeriodic() {
        // Always false in this stub, unlike WorkManager, where a WorkSpec with an interval is
        // periodic.
        return false;
    }

    public long calculateNextRunTime() {
        return 0L;
    }
}
