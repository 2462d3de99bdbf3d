// Stand-in for the Play services measurement status logger.
package app.sync;

public class SyncLogger {
    public StatusLog statusLog;
}
