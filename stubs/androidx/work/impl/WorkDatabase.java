// Stand-in for the AndroidX WorkManager database.
package androidx.work.impl;

public class WorkDatabase {
    /**
     * All empty here: no transaction is opened or committed, unlike Room's.
     */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
