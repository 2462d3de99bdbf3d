/*
 * Supplies the sticker page with a fixed set of four stickers, each built from a drawable resource
 * id; every load call builds a new array.
 */
package loaders;

import com.obdarel.eazytype.hindi.free.R;

import stickers.Sticker;

/**
 * Provides the stickers of the sticker page.
 */
public final class StickerLoader {
    public StickerLoader(int kind) {
    }

    public Sticker[] load() {
        return new Sticker[]{new Sticker(R.drawable.sticker_1), new Sticker(R.drawable.sticker_2),
                new Sticker(R.drawable.sticker_3), new Sticker(R.drawable.sticker_4)};
    }
}
