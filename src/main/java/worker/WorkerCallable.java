/*
 * Runs one of two checks for a WorkerWrapper, chosen by kind. Kind 0 reads the in-memory work spec
 * and returns true when the run should be skipped: the spec is not enqueued, or a periodic or
 * retried spec is still before its next run time. Any other kind moves the stored spec from
 * enqueued to state 2, increments its run attempt count inside a transaction, sets stop reason
 * -256 and returns true. It returns false when the stored spec was not enqueued.
 */
package worker;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

import db.SharedSQLiteStatement;
import model.WorkSpec;
import model.WorkSpecDao_Impl;
import sqlite.CompiledStatement;
import work.Logger;

public final class WorkerCallable implements Callable {
    public final int kind;
    public final WorkerWrapper wrapper;

    public WorkerCallable(WorkerWrapper workerWrapper, int kind) {
        this.kind = kind;
        this.wrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                WorkerWrapper workerWrapper = this.wrapper;
                WorkSpec workSpec = workerWrapper.workSpec;
                int state = workSpec.state;
                String id = workSpec.id;
                // state 1 is ENQUEUED
                if (state != 1) {
                    Logger.get().debug(LogTags.TAG, id + " is not in ENQUEUED state. Nothing more to do");
                    return Boolean.TRUE;
                }
                // Periodic specs, and enqueued specs already attempted at least once, must wait
                // for calculateNextRunTime; the first attempt of one-time work goes ahead at once.
                if (workSpec.isPeriodic() || (workSpec.state == 1 && workSpec.runAttemptCount > 0)) {
                    workerWrapper.clock.getClass();
                    if (System.currentTimeMillis() < workSpec.calculateNextRunTime()) {
                        Logger.get().debug(LogTags.TAG, "Delaying execution for " + id + " because it is being executed before schedule.");
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                WorkerWrapper currentWrapper = this.wrapper;
                WorkSpecDao_Impl workSpecDao_Impl = currentWrapper.workSpecDao;
                String workSpecId = currentWrapper.workSpecId;
                // Unlike kind 0, this branch reads the state from the DAO, so the stored row
                // decides.
                int currentState = workSpecDao_Impl.getState(workSpecId);
                if (currentState != 1) {
                    return Boolean.FALSE;
                }
                workSpecDao_Impl.setState(workSpecId, 2);
                WorkDatabase workDatabase = workSpecDao_Impl.database;
                workDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement incrementStatement = workSpecDao_Impl.incrementRunAttemptCount;
                CompiledStatement statement = incrementStatement.acquire();
                statement.bindString(workSpecId, 1);
                // The inner finally ends the transaction even if the update throws, and the outer
                // finally hands the statement back through release. Without them, a failure would
                // leave the transaction open or the statement held.
                try {
                    workDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                } finally {
                    incrementStatement.release(statement);
                }
                workSpecDao_Impl.setStopReason(workSpecId, -256);
                return Boolean.TRUE;
        }
    }
}
