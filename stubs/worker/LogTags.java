// Stand-in for the AndroidX WorkManager WorkerWrapper log tag.
package worker;

public final class LogTags {
    public static final String TAG = "WorkerWrapper";
}
