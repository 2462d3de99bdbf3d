// Stand-in for the Play services TaskExecutors.
package tasks;

import exec.TaskExecutor;

public final class DefaultExecutors {
    public static final TaskExecutor immediate = new TaskExecutor();
}
