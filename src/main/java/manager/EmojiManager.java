/*
 * Holds the emoji panel's state in static fields, so every panel and listener sees the same theme,
 * configuration, recents and callbacks. install sets context, theme, config and recents in that
 * order. Until it runs they are null, and config() and recents() return null too. Each call to
 * install replaces theme, config and recents with new objects. The listener fields are never set
 * by install and stay null until something assigns them.
 */
package manager;

import android.content.Context;

import com.obdarel.eazytype.hindi.free.R;

import actions.EmojiActions;
import actions.StickerActions;
import app.keyboard.view.KeyboardController;
import categories.EmojiCategory;
import recent.RecentEmojis;

/**
 * The emoji panel's shared state. The keyboard service calls install before the input view is
 * built; the keyboard controller then registers itself as the listeners.
 */
public final class EmojiManager {
    public static Context context;
    public static EmojiTheme theme;
    public static EmojiActions primaryListener;
    public static EmojiActions emojiListener;
    public static KeyboardController keyboardListener;
    public static KeyboardController actionsListener;
    public static StickerActions stickerListener;
    // The category bar ends with a backspace tab when the theme has no footer.
    public static boolean backspaceCategoryEnabled = true;
    public static Config config;
    public static RecentEmojis recents;

    /** The emoji sets that the panel shows. */
    public static final class Config {
        public EmojiCategory[] categories;
    }

    public static void install(Context ctx) {
        context = ctx;
        theme = new EmojiTheme();
        config = new Config();
        // Each category gets a drawable resource and one string holding its emoji separated by
        // spaces.
        config.categories = new EmojiCategory[]{
                new EmojiCategory(R.drawable.emoji_tab_smileys, "😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 😉 😍 😘 😋 😎 🤔 😐 😴 😢 😭 😡 👍 👎 👏 🙏 👋 👌 💪"),
                new EmojiCategory(R.drawable.emoji_tab_nature, "🐶 🐱 🐭 🐰 🦊 🐻 🐼 🐯 🦁 🐮 🐷 🐸 🐵 🐔 🐦 🦋 🌸 🌹 🌻 🌳 🌙 ⭐ 🔥 🌈"),
                new EmojiCategory(R.drawable.emoji_tab_food, "🍎 🍊 🍋 🍌 🍉 🍇 🍓 🥭 🍒 🥥 🍅 🥕 🌽 🍞 🧀 🍕 🍔 🍟 🍚 🍛 🍩 🍰 ☕ 🍵"),
                new EmojiCategory(R.drawable.emoji_tab_objects, "⚽ 🏏 🏀 🎾 🏆 🎉 🎁 🎈 🎵 📱 💻 📷 📚 💡 🔔 🚗 🚲 🏠 🪔 💰"),
                new EmojiCategory(R.drawable.emoji_tab_symbols, "❤️ 🧡 💛 💚 💙 💜 🖤 💔 💯 ✅ ❌ ❗ ❓ ✨ 💫 🕉️ 🇮🇳")};
        // Creating RecentEmojis clears its shared static list and reloads it from the saved
        // preferences.
        recents = new RecentEmojis(ctx);
    }

    public static Config config() {
        return config;
    }

    public static RecentEmojis recents() {
        return recents;
    }
}
