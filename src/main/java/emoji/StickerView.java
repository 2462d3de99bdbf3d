/*
 * Loads all stickers once in the constructor and shows them in a four-column GridView, through an
 * inline adapter that reads the array by position. A tap passes the sticker at that position to
 * listener.shareSticker, so setOnStickerActionsListener must be called before the first tap. The
 * sticker set is fixed after construction.
 */
package emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import actions.StickerActions;
import loaders.StickerLoader;
import sizing.ViewUtils;
import stickers.Sticker;

/**
 * The sticker page: a grid of the loader's stickers; tapping one hands it to the listener.
 */
public class StickerView extends FrameLayout {
    public final Sticker[] stickers;
    public final GridView grid;
    public StickerActions listener;

    public StickerView(Context context, StickerLoader loader) {
        super(context);
        stickers = loader.load();
        grid = new GridView(context);
        grid.setNumColumns(4);
        int size = ViewUtils.dp(context, 76);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return stickers.length;
            }

            @Override
            public Object getItem(int position) {
                return stickers[position];
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id, since the array never changes.
                return position;
            }

            @Override
            public View getView(int position, View cell, ViewGroup parent) {
                // The recycled cell is reused when the grid offers one, since every cell is an
                // ImageView created here.
                ImageView image = cell != null ? (ImageView) cell : new ImageView(parent.getContext());
                // Every cell is 76 dp tall and fills its column width.
                image.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageResource(stickers[position].resId);
                return image;
            }
        });
        grid.setOnItemClickListener((parent, cell, position, id) -> listener.shareSticker(stickers[position]));
        addView(grid);
    }

    public void setOnStickerActionsListener(StickerActions listener) {
        this.listener = listener;
    }
}
