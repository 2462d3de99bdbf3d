// Stand-in for the AndroidX WorkManager WorkSpecDao.
package model;

import androidx.work.impl.WorkDatabase;

import db.SharedSQLiteStatement;

public class WorkSpecDao_Impl {
    public WorkDatabase database;
    public SharedSQLiteStatement incrementRunAttemptCount;

    public int getState(String id) {
        // Always 0 in this stub; WorkManager reads the stored state from the database.
        return 0;
    }

    public void setState(String id, int state) {
    }

    public void setStopReason(String id, int reason) {
    }
}
