// Stand-in for the AndroidX WorkManager shared SQLite statement holder (Room).
package db;

import sqlite.CompiledStatement;

public class SystemIdInfoDao {
    public CompiledStatement acquire() {
        return null;
    }

    public void release(CompiledStatement statement) {
    }
}
