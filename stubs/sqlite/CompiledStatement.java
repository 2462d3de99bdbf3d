// Stand-in for the Room/SQLite compiled statement.
package sqlite;

public class CompiledStatement {
    public void bindString(String value, int index) {
    }

    public int executeUpdateDelete() {
        // Always 0 in this stub; SQLite returns the number of rows changed.
        return 0;
    }
}
