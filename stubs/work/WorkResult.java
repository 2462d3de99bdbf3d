// Stand-in for the AndroidX WorkManager ListenableWorker.Result.
package work;

public class WorkResult {
}
