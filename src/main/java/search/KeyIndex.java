/*
 * Builds a code-to-key SparseArray once, in the constructor. Every element of the list must be a
 * Key, or the cast throws ClassCastException.
 */
package search;

import android.util.SparseArray;

import java.util.ArrayList;

import app.keyboard.view.Key;

/**
 * The typing keys of one keyboard by code (Keyboard hands in the keys from code 32 up, comma left
 * out). A code on several keys keeps the last one.
 */
public final class KeyIndex {
    public final SparseArray<Key> keysByCode = new SparseArray<>();

    public KeyIndex(ArrayList keys) {
        for (Object key : keys) {
            keysByCode.put(((Key) key).code, (Key) key);
        }
    }
}
