// Stand-in for the AndroidX WorkManager ListenableWorker.Result.Failure.
package work;

public class FailureResult extends WorkResult {
}
