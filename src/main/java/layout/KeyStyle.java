/*
 * Keeps a style's attributes in a SparseArray keyed by Key_Key index. The array is copied from the
 * parent style at construction, then read overlays what the <key-style> element sets. When a key
 * is built, each getter looks at the key's own TypedArray first and falls back to the style;
 * getFlags instead merges both. Strings and ints are stored as their own types, so each index must
 * be read with the getter matching its table.
 */
package layout;

import android.content.res.TypedArray;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A named set of key attributes (<key-style>) that keys take with keyStyle. A key's own attribute
 * wins over its style's, except that flags are OR-ed together.
 */
public final class KeyStyle {
    /** The style of keys that name none. */
    public static final KeyStyle EMPTY = new KeyStyle(null);

    /** Key_Key indices held as strings: additional popups, alt code, spec, hint, icon, popups. */
    private static final int[] STRING_INDICES = {0, 1, 3, 5, 12, 32};
    /** Indices held as ints: background type, action flags, label flags, popup columns. */
    private static final int[] INT_INDICES = {2, 4, 13, 31};

    private final SparseArray<Object> values = new SparseArray<>();

    public KeyStyle(KeyStyle parent) {
        if (parent != null) {
            // Copies entry by entry, so later puts on this style leave the parent unchanged.
            for (int index = 0; index < parent.values.size(); index++) {
                values.put(parent.values.keyAt(index), parent.values.valueAt(index));
            }
        }
    }

    /** Takes the attributes that the <key-style> element sets, over those of the parent. */
    public KeyStyle read(TypedArray styleAttrs) {
        for (int index : STRING_INDICES) {
            if (styleAttrs.hasValue(index)) {
                // Only attributes present on the element are stored, so inherited ones it does not
                // name survive.
                values.put(index, styleAttrs.getString(index));
            }
        }
        for (int index : INT_INDICES) {
            if (styleAttrs.hasValue(index)) {
                values.put(index, styleAttrs.getInt(index, 0));
            }
        }
        return this;
    }

    public String getString(TypedArray keyAttrs, int index) {
        // The key's own value wins; null when neither the key nor the style sets it.
        return keyAttrs.hasValue(index) ? keyAttrs.getString(index) : (String) values.get(index);
    }

    /** A comma-separated list; "\," is a comma inside an entry. Null when empty. */
    public String[] getStringArray(TypedArray keyAttrs, int index) {
        String text = getString(keyAttrs, index);
        if (text == null || text.isEmpty()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        StringBuilder entry = new StringBuilder();
        for (int pos = 0; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == '\\' && pos + 1 < text.length()) {
                // The escape stays, so a spec keeps its own escaped bars.
                entry.append(c).append(text.charAt(++pos));
            } else if (c == ',') {
                list.add(entry.toString());
                entry.setLength(0);
            } else {
                entry.append(c);
            }
        }
        // The last entry is always added, so a trailing comma yields an empty final entry: "a,"
        // gives "a" and "".
        list.add(entry.toString());
        return list.toArray(new String[0]);
    }

    public int getInt(TypedArray keyAttrs, int index, int defaultValue) {
        if (keyAttrs.hasValue(index)) {
            return keyAttrs.getInt(index, defaultValue);
        }
        Object value = values.get(index);
        // When neither the key nor the style sets the index, defaultValue is returned.
        return value != null ? (Integer) value : defaultValue;
    }

    public int getFlags(TypedArray keyAttrs, int index) {
        Object value = values.get(index);
        // Example: a key setting 1 with a style holding 4 gives 5; a key that sets nothing gives
        // just the style's flags.
        return keyAttrs.getInt(index, 0) | (value != null ? (Integer) value : 0);
    }
}
