// Stand-in for the AndroidX WorkManager WorkerWrapper.Resolution.
package worker;

public class Resolution {
}
