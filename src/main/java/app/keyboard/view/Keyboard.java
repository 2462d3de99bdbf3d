/*
 * Turns a KeyboardParams into a keyboard: it copies geometry, gaps, icons and the id, takes a
 * snapshot of the sorted keys, and builds a ProximityInfo grid from those keys and the touch
 * correction data. getKeyByCode finds a key by its code through a cache keyed by code.
 * isAllowedLetter decides from the proximity flag and the id's element which code points count as
 * letters.
 */
package app.keyboard.view;

import android.util.SparseArray;

import com.android.inputmethod.keyboard.ProximityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import layout.IconSet;
import layout.KeyVisualAttributes;
import layout.KeyboardParams;
import search.KeyIndex;

/**
 * Built layout. keys is an unmodifiable copy. shiftKeys and altCodeKeys are read-only views of the
 * params lists, so later changes to those lists show through.
 */
public class Keyboard {

    public final ProximityInfo proximityInfo;
    public final List keys;
    public final int width;
    public final int height;
    public final int horizontalGap;
    public final int verticalGap;
    public final IconSet iconSet;
    public final int modeFlags;
    public final List shiftKeys;
    public final List altCodeKeys;
    public final int topPadding;
    public final int keyVerticalGap;
    /**
     * When this is false, isAllowedLetter rejects every code point.
     */
    public final boolean proximityCorrection;
    public final KeyboardId id;

    /**
     * Maps a key code to the first key in keys with that code, or to null when no key has it.
     * Access is guarded by the map's own monitor.
     */
    public final SparseArray keyCache = new SparseArray();
    public final KeyVisualAttributes visualAttributes;

    public Keyboard(KeyboardParams params) {
        id = params.id;
        width = params.width;
        height = params.height;
        horizontalGap = params.horizontalGap;
        verticalGap = params.verticalGap;
        topPadding = params.topPadding;
        visualAttributes = params.visualAttributes;
        modeFlags = params.modeFlags;
        keyVerticalGap = params.keyVerticalGap;
        keys = Collections.unmodifiableList(new ArrayList(params.sortedKeys));
        shiftKeys = Collections.unmodifiableList(params.shiftKeys);
        altCodeKeys = Collections.unmodifiableList(params.altCodeKeys);
        iconSet = params.iconSet;
        proximityInfo = new ProximityInfo(
                params.gridWidth,
                params.gridHeight,
                height,
                width,
                verticalGap,
                horizontalGap,
                keys,
                params.touchPositionCorrection
        );
        proximityCorrection = params.proximityCharsCorrectionEnabled;
        ArrayList filteredKeys = new ArrayList();
        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            Key key = (Key) iterator.next();
            // Drops codes below 32, which include every negative special code, and also drops code
            // 44.
            if (key.code >= 32 && key.code != 44) {
                filteredKeys.add(key);
            }
        }
        new KeyIndex(filteredKeys);
    }

    public final Key getKeyByCode(int keyCode) {
        // CODE_UNSPECIFIED is never looked up or cached.
        if (keyCode == KeyboardId.CODE_UNSPECIFIED) {
            return null;
        }
        synchronized (keyCache) {
            int index = keyCache.indexOfKey(keyCode);
            // A cache miss scans keys in sorted order, so with duplicate codes the earliest key
            // wins. A failed scan stores null, so later lookups for that code skip the scan.
            if (index < 0) {
                for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
                    Key key = (Key) iterator.next();
                    if (key.code == keyCode) {
                        keyCache.put(keyCode, key);
                        return key;
                    }
                }
                keyCache.put(keyCode, null);
                return null;
            }
            return (Key) keyCache.valueAt(index);
        }
    }

    public final boolean isAllowedLetter(int codePoint) {
        if (!proximityCorrection)
            return false;

        int mode = id.elementId;
        // With proximity correction on, elements 0, 2 and 9 accept every code point; other
        // elements accept only code points for which Character.isLetter is true.
        return mode == 0
                || mode == 2
                || mode == 9
                || Character.isLetter(codePoint);
    }

    @Override
    public final String toString() {
        return id.toString();
    }

}
