/*
 * Builds Keyboard objects by streaming a layout XML through a pull parser, with per-build state
 * kept on the builder: the current row, and rowY, the top of the next row in pixels. build returns
 * a cached keyboard for its id when one exists; otherwise it sizes the params from the display
 * width and a default height, parses, recomputes the height from the rows, and caches the result
 * in a static map. parse recurses into included resources with the same params, so an included
 * file's rows and styles carry on the outer layout. Keys are interned through a static cache, so
 * equal keys share one object.
 */
package app.keyboard.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import com.obdarel.eazytype.hindi.free.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;

import layout.KeyStyle;
import layout.KeyVisualAttributes;
import layout.KeyboardRow;

/**
 * Turns a layout resource (res/xml) into a Keyboard. The elements are <Keyboard> (sizes, gaps,
 * paddings), <key-style>, <include> (rows or styles of another resource), <Row>, <Key> and
 * <Spacer>, all with the Keyboard_Key attributes.
 */
public final class KeyboardBuilder {
    /** Built keyboards by id; KeyboardController clears it when the theme changes. */
    public static final HashMap<KeyboardId, Keyboard> keyboardCache = new HashMap<>();
    /** Equal keys of different keyboards are kept as one object. */
    public static final KeysCache keysCache = new KeysCache();

    public final KeyboardParams params = new KeyboardParams();
    private final Context context;
    /**
     * The Row being read; null outside a Row element.
     */
    private KeyboardRow row;
    /**
     * Top of the next row in pixels; a Keyboard element resets it to the top padding, and each
     * finished row adds its height.
     */
    private int rowY;

    public KeyboardBuilder(Context context) {
        this.context = context;
    }

    public static final class KeysCache {
        public final HashMap<Key, Key> entries = new HashMap<>();

        /**
         * Returns the stored key equal to this one, or stores and returns this one, so building
         * the same key twice yields one object.
         */
        public Key replace(Key key) {
            Key known = entries.get(key);
            if (known != null) {
                return known;
            }
            entries.put(key, key);
            return key;
        }
    }

    /** Throws a RuntimeException when the layout can't be read. */
    public Keyboard build(LayoutElement element, KeyboardId id) {
        // A hit returns at once, so a change of layout or screen size only takes effect once the
        // cache is cleared.
        Keyboard keyboard = keyboardCache.get(id);
        if (keyboard != null) {
            return keyboard;
        }
        Resources res = context.getResources();
        layout.KeyboardParams keyParams = new layout.KeyboardParams();
        keyParams.id = id;
        // The full display width; the height is only a base for the fractions read in
        // readKeyboard.
        keyParams.width = res.getDisplayMetrics().widthPixels;
        keyParams.height = res.getDimensionPixelSize(R.dimen.config_default_keyboard_height);
        try {
            parse(res, element.xmlId, keyParams);
        } catch (XmlPullParserException | IOException e) {
            // Read errors become unchecked, with the resource name in the message.
            throw new RuntimeException("Can't read layout " + res.getResourceName(element.xmlId), e);
        }
        // The rows decide the height: the last row's bottom plus the bottom padding.
        keyParams.height = rowY + keyParams.bottomPadding;
        keyboard = new Keyboard(keyParams);
        keyboardCache.put(id, keyboard);
        return keyboard;
    }

    private void parse(Resources res, int xmlId, layout.KeyboardParams keyParams) throws XmlPullParserException, IOException {
        XmlResourceParser parser = res.getXml(xmlId);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The end of a row is handled before the START_TAG filter: it moves rowY down by
                // the finished row's height and clears row.
                if (event == XmlPullParser.END_TAG && "Row".equals(parser.getName())) {
                    rowY += row.rowHeight;
                    row = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Every element is read against the same Keyboard_Key styleable, whichever
                // attributes it uses.
                TypedArray a = res.obtainAttributes(parser, R.styleable.Keyboard_Key);
                try {
                    switch (parser.getName()) {
                        case "Keyboard":
                            readKeyboard(a, keyParams);
                            break;
                        case "include":
                            // Recurses with the same params; an include without keyboardLayout
                            // yields id 0, and getXml throws for it.
                            parse(res, a.getResourceId(R.styleable.Keyboard_Key_keyboardLayout, 0), keyParams);
                            break;
                        case "key-style":
                            // The parent is looked up among the styles already read, so it must
                            // appear earlier in the stream.
                            KeyStyle parent = keyParams.styles.get(a.getString(R.styleable.Keyboard_Key_parentStyle));
                            keyParams.styles.put(a.getString(R.styleable.Keyboard_Key_styleName), new KeyStyle(parent).read(a));
                            break;
                        case "Row":
                            // The row starts at the current rowY; its height is added at the end
                            // of the Row element.
                            row = new KeyboardRow(keyParams, a, rowY);
                            break;
                        case "Key":
                            addKey(a, keyParams);
                            break;
                        case "Spacer":
                            // Built only to move the row on by its width.
                            new KeyVariant(null, a, KeyStyle.EMPTY, keyParams, row);
                            break;
                        default:
                            break;
                    }
                } finally {
                    // Recycled after every element, even when reading it throws.
                    a.recycle();
                }
            }
        } finally {
            parser.close();
        }
    }

    private void readKeyboard(TypedArray a, layout.KeyboardParams p) {
        // Vertical paddings are fractions of the full height and horizontal ones of the full
        // width: 5% of a 1000 px height gives a 50 px top padding.
        p.topPadding = Math.round(a.getFraction(R.styleable.Keyboard_Key_keyboardTopPadding, p.height, p.height, 0));
        p.bottomPadding = Math.round(a.getFraction(R.styleable.Keyboard_Key_keyboardBottomPadding, p.height, p.height, 0));
        p.leftPadding = Math.round(a.getFraction(R.styleable.Keyboard_Key_keyboardLeftPadding, p.width, p.width, 0));
        p.rightPadding = Math.round(a.getFraction(R.styleable.Keyboard_Key_keyboardRightPadding, p.width, p.width, 0));
        // The gaps and sizes below are fractions of the space inside the paddings.
        p.baseWidth = p.width - p.leftPadding - p.rightPadding;
        p.baseHeight = p.height - p.topPadding - p.bottomPadding;
        p.horizontalGap = p.keyHorizontalGap = Math.round(a.getFraction(R.styleable.Keyboard_Key_horizontalGap, p.baseWidth, p.baseWidth, 0));
        p.verticalGap = p.keyVerticalGap = Math.round(a.getFraction(R.styleable.Keyboard_Key_verticalGap, p.baseHeight, p.baseHeight, 0));
        // Defaults are a quarter of the inner height per row and a tenth of the inner width per
        // key: 1080 px with no padding gives 108 px keys.
        p.defaultRowHeight = Math.round(a.getFraction(R.styleable.Keyboard_Key_rowHeight, p.baseHeight, p.baseHeight, p.baseHeight / 4f));
        // Kept as a float, while the row height is rounded.
        p.defaultKeyWidth = a.getFraction(R.styleable.Keyboard_Key_keyWidth, p.baseWidth, p.baseWidth, p.baseWidth / 10f);
        p.defaultPopupKeysFlags = a.getInt(R.styleable.Keyboard_Key_popupKeysColumns, 0);
        p.proximityCharsCorrectionEnabled = a.getBoolean(R.styleable.Keyboard_Key_proximityCorrection, false);
        p.visualAttributes = KeyVisualAttributes.newInstance(a);
        // The first row starts just below the top padding.
        rowY = p.topPadding;
    }

    private void addKey(TypedArray a, layout.KeyboardParams p) {
        String styleName = a.getString(R.styleable.Keyboard_Key_keyStyle);
        // An absent or unknown style name falls back to KeyStyle.EMPTY without an error.
        KeyStyle style = styleName != null && p.styles.containsKey(styleName) ? p.styles.get(styleName) : KeyStyle.EMPTY;
        // The keySpec is read through the style, so a style can supply it; an equal key already
        // cached replaces the new one.
        Key key = keysCache.replace(new Key(style.getString(a, R.styleable.Keyboard_Key_keySpec), a, style, p, row));
        p.sortedKeys.add(key);
        // Shift keys and keys with an altCode are also listed separately in the params.
        if (key.code == KeyboardId.CODE_SHIFT) {
            p.shiftKeys.add(key);
        }
        if (style.getString(a, R.styleable.Keyboard_Key_altCode) != null) {
            p.altCodeKeys.add(key);
        }
    }
}
