/*
 * Collects one keyboard's geometry, default key values, keys and named styles while
 * KeyboardBuilder reads the layout. The fields are public and filled in place. Keys are gathered
 * into sortedKeys, with separate lists for shift keys and alt-code keys.
 */
package layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import app.keyboard.view.Key;
import app.keyboard.view.KeyboardId;

/**
 * The geometry and keys of one keyboard while KeyboardBuilder reads its layout (pixels).
 * horizontalGap/verticalGap and keyHorizontalGap/keyVerticalGap hold the same gaps: Keyboard
 * reads the first pair, Key the second.
 */
public final class KeyboardParams {
    public KeyboardId id;
    public int width;
    public int height;
    /**
     * baseWidth and baseHeight are the bases that KeyboardRow scales fractional widths, positions
     * and row heights by.
     */
    public int baseWidth;
    public int baseHeight;
    public int topPadding;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
    public int horizontalGap;
    public int verticalGap;
    public int keyHorizontalGap;
    public int keyVerticalGap;
    public int defaultRowHeight;
    public float defaultKeyWidth;
    public int defaultPopupKeysFlags;
    public int modeFlags;
    /** Columns and rows of the ProximityInfo grid. */
    public int gridWidth = 16;
    public int gridHeight = 8;
    public KeyVisualAttributes visualAttributes;
    /**
     * Kept in Key's natural order; a key that compares equal to one already present is not added
     * again.
     */
    public final TreeSet<Key> sortedKeys = new TreeSet<>();
    public final ArrayList<Key> shiftKeys = new ArrayList<>();
    public final ArrayList<Key> altCodeKeys = new ArrayList<>();
    public final IconSet iconSet = new IconSet();
    public float[] touchPositionCorrection;
    public boolean proximityCharsCorrectionEnabled;
    /**
     * Styles by name, each KeyStyle starting from a copy of its parent's values.
     */
    public final HashMap<String, KeyStyle> styles = new HashMap<>();
}
