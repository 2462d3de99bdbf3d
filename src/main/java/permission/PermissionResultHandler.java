/*
 * Stores each permission result array under its request code in a SparseArray. A repeated request
 * code replaces the earlier answer. The static instance field is not set here.
 */
package permission;

import android.util.SparseArray;

/** Keeps the answers that the permission screen got, by request code. */
public final class PermissionResultHandler {

    public static PermissionResultHandler instance;

    public final SparseArray<int[]> results = new SparseArray<>();

    public PermissionResultHandler(int kind) {
    }

    public void handle(int[] grantResults, int requestCode) {
        results.put(requestCode, grantResults);
    }
}
