/*
 * Tests the emoji and sticker panel reached from the keyboard that KeyboardHost binds to a text
 * field. pressEmojiKey sends the emoji key code to the IME and lays out the shared
 * KeyboardController.emojiPanel so its pager has measured pages; shownGrid then picks the visible
 * category grid by its position. The tests tap emoji, swipe and tap category tabs, share stickers
 * and return to the keys. They check the field text, RecentEmojis, the started share intent and
 * the StickerShareCount counter in the AdHandlerPref preferences.
 */
package emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.KeyboardHost;
import com.obdarel.eazytype.hindi.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapters.EmojiPagerAdapter;
import app.keyboard.view.KeyboardController;
import app.keyboard.view.KeyboardId;
import recent.RecentEmojis;

/** The emoji and sticker panel, driven from the keyboard bound to a text field. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPanelJobsTest {
    private KeyboardHost host;

    @Before
    public void bindKeyboard() {
        host = new KeyboardHost(LatinIME.class);
    }

    private static void layout(View view) {
        // An exact 320×300 measure and layout; without it the pager has no width and no positioned
        // pages, so shownGrid could not match a page.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 300);
    }

    /** The emoji key, as the keyboard view reports it. */
    private EmojiView pressEmojiKey() {
        // Sends the emoji key code straight into the IME, the same entry point a key press uses.
        LatinIME.instance.onCodeInput(KeyboardId.CODE_EMOJI, 0, false);
        layout(KeyboardController.emojiPanel);
        // Page 0 of the panel's pager is the EmojiView; the gif test shows page 1 holds the
        // stickers.
        return (EmojiView) KeyboardController.emojiPanel.pages.get(0).view;
    }

    /** The grid of the category that the emoji page shows. */
    private static GridView shownGrid(EmojiView emojis) {
        layout(emojis);
        // A ViewPager keeps neighbouring pages as children too, so the shown one is the child
        // whose left edge equals currentItem × pager width; for example, item 2 in a 320-pixel
        // pager is the child at left 640.
        for (int i = 0; i < emojis.viewPager.getChildCount(); i++) {
            View page = emojis.viewPager.getChildAt(i);
            if (page.getLeft() == emojis.viewPager.getCurrentItem() * emojis.viewPager.getWidth()) {
                return (GridView) page;
            }
        }
        // Reached when no laid-out child sits at the current position.
        throw new AssertionError("no grid shown");
    }

    @Test
    public void emojiKeyOpensPanelAndTappedEmojiIsTypedAndRecent() {
        EmojiView emojis = pressEmojiKey();
        KeyboardController keyboard = LatinIME.keyboardController;
        assertEquals(View.VISIBLE, keyboard.emojiPalettesView.getVisibility());
        assertEquals(View.INVISIBLE, keyboard.keyboardView.getVisibility());
        assertEquals(View.INVISIBLE, keyboard.suggestionStrip.getVisibility());
        // The palette takes the combined height of the strip and keys it hides, so the keyboard
        // keeps its size; the > 0 check stops this from passing with both at zero.
        int stripAndKeys = keyboard.suggestionStrip.getHeight() + keyboard.keyboardView.getHeight();
        assertTrue(stripAndKeys > 0);
        assertEquals(stripAndKeys, keyboard.emojiPalettesView.getLayoutParams().height);
        // The panel opens on its first page, the emoji page.
        assertEquals(0, KeyboardController.emojiPanel.viewPager.getCurrentItem());

        GridView grid = shownGrid(emojis);
        // The item is read before the click so the typed text can be compared with it.
        String emoji = (String) grid.getItemAtPosition(3);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(emoji, host.field.getText().toString());
        // The tapped emoji is typed and also becomes the newest entry in RecentEmojis.
        assertEquals(emoji, RecentEmojis.entries.get(0));

        // A new input view opens on the recent tab, which holds the emoji.
        host.ime.setInputView(host.ime.onCreateInputView());
        host.ime.onStartInputView(host.editorInfo, false);
        emojis = pressEmojiKey();
        // With a recent emoji stored, the first category is the recents SpecialCategory, and its
        // first item is the emoji just typed.
        assertTrue(((EmojiPagerAdapter) emojis.viewPager.getAdapter()).categories.get(0) instanceof SpecialCategory);
        assertEquals(emoji, shownGrid(emojis).getItemAtPosition(0));
    }

    @Test
    public void categoryTabsSwitchPagesAndBackspaceTabDeletes() {
        // The caret sits after "ab", so the backspace tab below removes the "b".
        host.field.setText("ab");
        host.field.setSelection(2);
        EmojiView emojis = pressEmojiKey();
        CategoryBar bar = emojis.categoryBar;
        // A swipe to the left shows the next category and marks its tab.
        long time = SystemClock.uptimeMillis();
        // Eight events at y = 150: DOWN at x = 300, MOVE from 260 down to 60, UP at 20, timed 0 to
        // 280 ms after the start, a 280-pixel swipe to the left.
        for (int x = 300; x >= 20; x -= 40) {
            int action = x == 300 ? MotionEvent.ACTION_DOWN : x == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            emojis.viewPager.dispatchTouchEvent(MotionEvent.obtain(time, time + 300 - x, action, x, 150, 0));
        }
        assertEquals(1, emojis.viewPager.getCurrentItem());
        assertEquals(1, bar.selectedIndex);

        // Tapping a tab selects its page and marks only that tab.
        bar.icons.get(2).performClick();
        assertEquals(2, emojis.viewPager.getCurrentItem());
        assertEquals(2, bar.selectedIndex);
        assertTrue(bar.icons.get(2).isSelected());
        assertFalse(bar.icons.get(0).isSelected());
        String food = (String) shownGrid(emojis).getItemAtPosition(0);
        assertEquals("🍎", food);

        // The last tab is a backspace: it deletes one character before the caret instead of
        // showing a page.
        bar.icons.get(bar.icons.size() - 1).performClick();
        assertEquals("a", host.field.getText().toString());
    }

    @Test
    public void gifButtonOpensStickersAndTappedStickerIsShared() {
        // The strip's gif button opens the same panel, but on page 1, the stickers.
        host.inputView.findViewById(R.id.gif_view_click).performClick();
        PagerView panel = KeyboardController.emojiPanel;
        layout(panel);
        assertEquals(1, panel.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, LatinIME.keyboardController.emojiPalettesView.getVisibility());

        StickerView stickers = (StickerView) panel.pages.get(1).view;
        // A null view is passed, so the test relies on the click handler using only the position.
        stickers.grid.performItemClick(null, 0, 0);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // The share may be wrapped in a chooser; if it is, the ACTION_SEND intent is its
        // EXTRA_INTENT, and it must carry an EXTRA_STREAM.
        Intent share = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Each share adds one to StickerShareCount in AdHandlerPref, so it is 1 after the first.
        assertEquals(1, app.getSharedPreferences("AdHandlerPref", Context.MODE_PRIVATE).getInt("StickerShareCount", 0));

        // The ninth share also shares the promo image and starts the count over.
        for (int i = 0; i < 8; i++) {
            stickers.grid.performItemClick(null, 1, 1);
        }
        // One share plus eight more makes nine; the ninth resets the count, so 0 here shows the
        // reset happened.
        assertEquals(0, app.getSharedPreferences("AdHandlerPref", Context.MODE_PRIVATE).getInt("StickerShareCount", 0));

        // The footer's keyboard icon goes back to the keys.
        ((ViewGroup) panel.getChildAt(1)).getChildAt(0).performClick();
        // Child 1 of the panel is the footer, and its first child is the keyboard icon; after the
        // tap the keys show and the palette is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, LatinIME.keyboardController.keyboardView.getVisibility());
        assertEquals(View.INVISIBLE, LatinIME.keyboardController.emojiPalettesView.getVisibility());
    }
}
