// Stand-in for Room's SharedSQLiteStatement (WorkManager's run-attempt-count increment).
package db;

import sqlite.CompiledStatement;

public class SharedSQLiteStatement {
    public CompiledStatement acquire() {
        // Always null, unlike Room, which returns a compiled statement.
        return null;
    }

    public void release(CompiledStatement statement) {
    }
}
