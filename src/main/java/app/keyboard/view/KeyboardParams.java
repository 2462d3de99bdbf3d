/*
 * Holds the mutable layout set. The constructor maps every element id to the LayoutElement of its
 * XML, and callers set mode, the split flags, subtype and editor before a KeyboardId is made from
 * it.
 */
package app.keyboard.view;

import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;

import com.obdarel.eazytype.hindi.free.R;

import ime.Subtype;

/**
 * The layout set the keyboard service works with: the editor mode, the layout of each element id,
 * the split flags, and the subtype and editor that the next KeyboardId is made for.
 */
public final class KeyboardParams {
    /** Editor mode: 0 text, 1 url, 2 email, 3 im, 4 phone, 5 number, 6 date, 7 time, 8 datetime. */
    public int mode;
    /**
     * Ids that are never put, such as 10, have no entry, and SparseArray.get returns null for
     * them.
     */
    public final SparseArray<LayoutElement> layouts = new SparseArray<>();
    public boolean splitLayoutEnabled;
    public boolean splitLayoutEnabledByUser;
    public Subtype subtype;
    public EditorInfo editorInfo;

    public KeyboardParams() {
        // English letters and their shift states share one layout: Key upper-cases by element id.
        put(R.xml.kbd_english, 0, 1, 2, 3, 4);
        put(R.xml.kbd_symbols_math, 5);
        put(R.xml.kbd_phone, 6);
        put(R.xml.kbd_phone_symbols, 7);
        put(R.xml.kbd_number, 8);
        put(R.xml.kbd_hindi, 9, 13, 14, 15, 16);
        put(R.xml.kbd_email, 11);
        put(R.xml.kbd_url, 12);
        put(R.xml.kbd_symbols, 17);
        put(R.xml.kbd_symbols_more, 18);
        put(R.xml.kbd_panini, 19);
    }

    /**
     * All ids passed in one call share a single LayoutElement, so setting supportsSplitLayout
     * through one id changes it for the others; a later put of the same id replaces the earlier
     * entry.
     */
    private void put(int xmlId, int... elementIds) {
        LayoutElement element = new LayoutElement(xmlId);
        for (int elementId : elementIds) {
            layouts.put(elementId, element);
        }
    }
}
