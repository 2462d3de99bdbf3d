package layout;

/**
 * The icons of a keyboard's keys. The layouts label every key with text, so the set is empty; it
 * is kept because KeyboardParams and Keyboard carry it.
 */
public final class IconSet {
}
