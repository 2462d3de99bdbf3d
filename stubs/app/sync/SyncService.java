// Stand-in for the Play services measurement main object (same as AnalyticsHost).
package app.sync;

public class SyncService extends AnalyticsHost {
    public EligibilityChecker eligibility;
    public SyncCoordinator coordinator;
    public SyncLogger logger;

    public static void ensureInitialized(EligibilityChecker checker) {
    }

    public static void ensureActive(SyncCoordinator coordinator) {
    }

    public static void ensureLoggerReady(SyncLogger logger) {
    }
}
