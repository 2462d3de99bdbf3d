/*
 * A single callback; the caller passes the sticker to share.
 */
package actions;

import stickers.Sticker;

/**
 * What the sticker page asks of the keyboard: share the tapped sticker.
 */
public interface StickerActions {
    void shareSticker(Sticker sticker);
}
