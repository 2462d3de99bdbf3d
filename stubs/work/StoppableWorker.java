// Stand-in for the AndroidX WorkManager ListenableWorker (stop).
package work;

public interface StoppableWorker {
    void stop(int reason);
}
