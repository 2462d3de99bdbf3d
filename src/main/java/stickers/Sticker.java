/*
 * Immutable value holding a sticker's drawable resource id.
 */
package stickers;

/**
 * One sticker of the sticker page: an image in the app's drawables.
 */
public class Sticker {
    public final int resId;

    public Sticker(int resId) {
        this.resId = resId;
    }
}
