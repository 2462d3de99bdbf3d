/*
 * Builds and drives the keyboard's input view. createInputView inflates the layout, assembles an
 * emoji and sticker pager, a popup window and a themed background. loadKeyboard then swaps layouts
 * in the main keyboard view whenever a shift, letter or panel action asks for one. Each switching
 * method reads the current keyboard's element id, picks a target id and hands it to loadKeyboard,
 * which maps it through the builder's mode to a layout, builds it, persists some choices,
 * refreshes the spacebar language label and resets panel visibility. The emoji pager and popup
 * window are static and shared by every instance, and several methods use views found by
 * createInputView without null checks, so that method should run first.
 */
package app.keyboard.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.aghajari.emojiview.view.AXEmojiPopupView;
import com.android.inputmethod.keyboard.KeyboardLayoutSet.KeyboardLayoutSetException;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.InputView;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import engine.AlphabetShiftState;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.stt.SpeachView;
import com.obdarel.eazytype.hindi.free.utils.AppContext;

import actions.EmojiActions;
import actions.PanelActions;
import actions.StickerActions;

import adapters.EmojiPagerAdapter;

import categories.EmojiCategory;

import clicks.FooterClickListener;

import emoji.BackspaceClickListener;
import emoji.CategoryBar;
import emoji.CategoryBarClickListener;
import emoji.CategoryCell;
import emoji.CategoryClickListener;
import emoji.EmojiLayoutParams;
import emoji.EmojiView;
import emoji.EmojiViewPager;
import emoji.Page;
import emoji.PagerScrollListener;
import emoji.PagerView;
import emoji.SpecialCategory;
import emoji.StickerView;

import engine.KeyLabelCache;
import engine.KeyPreviewParams;
import engine.KeyboardState;
import engine.SavedKeyboardState;
import engine.SwitchActions;

import features.FeatureFlags;

import footer.FooterState;

import helpers.FooterPageListener;
import helpers.Icons;
import helpers.VariantPopup;

import input.EditorParams;
import input.ServiceProvider;

import ime.InputHelper;
import ime.Subtype;
import ime.SubtypeSwitcher;

import listeners.EmojiTabListener;

import loaders.StickerLoader;

import locales.LocaleParser;

import manager.EmojiManager;
import manager.EmojiTheme;

import pagers.PageSelectedListener;

import recent.RecentEmojis;

import settings.Settings;
import settings.SettingsValues;

import sizing.ViewUtils;

import spacebar.SpacebarLanguage;
import spacebar.SubtypeNames;

import stickers.Sticker;

import touch.EmojiLongClickListener;

import app.calc.LayoutLauncher;
import app.util.AdFreeState;
import app.util.SettingsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements the four action interfaces so that createInputView can register this controller with
 * EmojiManager as the listener for emoji, keyboard, sticker and panel actions.
 */
public final class KeyboardController implements SwitchActions, StickerActions, EmojiActions, PanelActions {
    /**
     * Assigned once by the static initializer when the class loads, so every caller reaching for
     * it gets the same controller.
     */
    public static final KeyboardController instance;

    public LatinIME latinIme;
    public KeyboardTheme themeConfig;
    public ContextThemeWrapper themedContext;
    public KeyboardBuilder keyboardBuilder;
    public SubtypeSwitcher subtypeSwitcher;
    /**
     * Static, so the pager built by the most recent createInputView call is the one every instance
     * and showEmojiPanel use. It stays null until that call.
     */
    public static PagerView emojiPanel = null;
    public SuggestionStripHalperView suggestionStrip;
    public SpeachView speechView;
    public InputView inputView;
    public AXEmojiPopupView emojiPalettesView;
    public MainKeyboardView keyboardView;
    public View mainKeyboardFrame;
    /**
     * Static popup created in createInputView with wrap-content size and dismissal on outside
     * touches. closePopups dismisses it along with the strip's and calculator's popups.
     */
    public static PopupWindow popupWindow;
    public boolean shown;

    public FrameLayout allKeyboardFrame;
    public LinearLayout adContainerParent;
    public LinearLayout adContainer;
    public TextView closeAdButton;
    public TextView adTitleText;
    public LinearLayout keyboardViewParent;
    public LinearLayout allKeyboardContainer;

    /**
     * Shift and alphabet state that updateShiftState updates and syncState snapshots. Neither
     * method checks it for null, so it must be assigned before they run.
     */
    public KeyboardState stateController;


    public final FooterPageListener cache = new FooterPageListener(20, false);

    /**
     * Returns null both when no keyboard view has been inflated yet and when the view holds no
     * keyboard.
     */
    public final Keyboard getCurrentKeyboard() {
        MainKeyboardView view = this.keyboardView;
        return view != null ? view.getKeyboard() : null;
    }

    /**
     * Maps the current element id to a shift mode: 1 gives 1, 2 or 14 give 5, 3 or 4 give 3, and
     * every other id gives 0. With no keyboard loaded the result is also 0.
     */
    public final int getKeyboardShiftMode() {
        Keyboard keyboard = this.getCurrentKeyboard();
        if (keyboard != null) {
            switch (keyboard.id.elementId) {
                case 1:
                    return 1;
                case 2:
                case 14:
                    return 5;
                case 3:
                case 4:
                    return 3;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Builds the complete input view. It registers listeners, builds the emoji and sticker pager,
     * creates the popup, applies the theme, inflates the layout, resolves the background, looks up
     * child views, sets up the ad area and wires the keyboard view to the service. The inflated
     * view is returned and also kept in inputView.
     */
    public final InputView createInputView(boolean hardwareAccelerated) {
        // The previous keyboard view is closed before its field is overwritten by the newly
        // inflated one.
        MainKeyboardView oldKeyboardView = this.keyboardView;
        if (oldKeyboardView != null) {
            oldKeyboardView.closing();
        }

        this.latinIme.getResources().getDimension(R.dimen.config_default_keyboard_height);
        this.latinIme.getResources().getDimension(R.dimen.config_suggestions_strip_height);

        // Only the first controller to build a view becomes the primary listener. The four
        // assignments below are overwritten on every call.
        if (EmojiManager.primaryListener == null) {
            EmojiManager.primaryListener = this;
        }
        EmojiManager.emojiListener = this;
        EmojiManager.keyboardListener = this;
        EmojiManager.stickerListener = this;
        EmojiManager.actionsListener = this;

        Context context = this.latinIme;
        // Every pager field is reset by hand before use: no pages, no selection (-1), no footer
        // and swiping enabled.
        PagerView pager = new PagerView(context);
        pager.attached = false;
        pager.pageChangedListener = null;
        pager.pages = new ArrayList<>();
        pager.selectedPage = -1;
        pager.footerShown = false;
        pager.footerClickListener = null;
        pager.footerView = null;
        pager.swipeEnabled = true;
        (pager.viewPager = new EmojiViewPager(pager, pager.getContext())).addOnPageChangeListener(new PagerScrollListener(pager, 0));

        // The emoji page is built only when the emoji feature flag is on. Otherwise the pager
        // holds just the sticker page.
        if (FeatureFlags.emojiEnabled) {
            EmojiView emojiView = new EmojiView(context);
            // The same tab listener is later passed to the pager adapter, so tab selection and
            // page content share one listener.
            EmojiTabListener tabListener = emojiView.tabListener = new EmojiTabListener(emojiView, 1);
            emojiView.selectedListener = null;
            emojiView.skinListener = null;
            EmojiManager.recents();
            emojiView.recents = EmojiManager.recents();
            Context managerContext = EmojiManager.context;
            new ArrayList<>(0);
            managerContext.getApplicationContext();
            Context popupContext = EmojiManager.context;
            emojiView.variantPopup = new VariantPopup(popupContext, 17);
            EmojiTheme theme = EmojiManager.theme;
            int categoryBarHeight;
            // The category bar is 39 dp tall when the theme shows it. When the theme is missing or
            // hides the bar, the height is 0 and the view pager starts at the top.
            if (theme != null && theme.categoryBarVisible) {
                categoryBarHeight = ViewUtils.dp(emojiView.getContext(), 39.0F);
            } else {
                categoryBarHeight = 0;
            }
            Context pagerContext = emojiView.getContext();
            // The view pager is laid out starting categoryBarHeight below the top, so it sits
            // under the category bar.
            emojiView.addView(emojiView.viewPager = new ViewPager(pagerContext), new EmojiLayoutParams(0, categoryBarHeight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewPager emojiViewPager = emojiView.viewPager;
            EmojiManager.config().getClass();
            KeyboardController actionsListener = EmojiManager.actionsListener;
            RecentEmojis recents = emojiView.recents;
            VariantPopup variantPopup = emojiView.variantPopup;
            // The adapter receives the shared recents and variant popup, so emojis picked on any
            // page land in the same recents list.
            emojiViewPager.setAdapter(new EmojiPagerAdapter(actionsListener, tabListener, recents, variantPopup, emojiView));

            EmojiTheme barTheme = EmojiManager.theme;
            if (barTheme != null && barTheme.categoryBarVisible) {
                Context barContext = emojiView.getContext();
                RecentEmojis barRecents = emojiView.recents;
                CategoryBar categoryBar = new CategoryBar(barContext);
                categoryBar.selectedIndex = 0;
                categoryBar.emojiView = emojiView;
                categoryBar.setOnClickListener(new CategoryBarClickListener());
                categoryBar.icons = new ArrayList<>();
                // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
                // the recents and backspace tabs are inserted below.
                List categoryList = Arrays.asList(EmojiManager.config().categories);
                ArrayList categories = new ArrayList<>(categoryList);
                barRecents.getClass();
                // recently used emojis get their own tab in front
                if (!RecentEmojis.entries.isEmpty()) {
                    categories.add(0, new SpecialCategory(0));
                }
                // without a footer the last tab acts as backspace
                boolean hasBackspaceTab;
                if (!EmojiManager.theme.footerEnabled && EmojiManager.backspaceCategoryEnabled) {
                    categories.add(new SpecialCategory(1));
                    hasBackspaceTab = true;
                } else {
                    hasBackspaceTab = false;
                }
                // All tabs share the screen width equally, with integer division. For example,
                // 1080 px across 9 categories gives 120 px per tab, and any remainder stays unused
                // at the right edge.
                int tabWidth = categoryBar.getContext().getResources().getDisplayMetrics().widthPixels / categories.size();
                int iconSize = ViewUtils.dp(categoryBar.getContext(), 22.0F);
                int left = 0;
                for (int index = 0; index < categories.size(); index++) {
                    Context cellContext = categoryBar.getContext();
                    CategoryCell cell = new CategoryCell(cellContext);
                    categoryBar.addView(cell, new EmojiLayoutParams(left, 0, tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    Context iconContext = categoryBar.getContext();
                    AppCompatImageView icon = new AppCompatImageView(iconContext, null);
                    // Centres the icon in its tab. With a 120 px tab and a 66 px icon, iconLeft =
                    // 60 - 33 = 27.
                    int iconLeft = tabWidth / 2 - iconSize / 2;
                    int iconTop = ViewUtils.dp(categoryBar.getContext(), 9.0F);
                    cell.addView(icon, new EmojiLayoutParams(iconLeft, iconTop, iconSize, iconSize));
                    icon.setTag(Icons.load(categoryBar.getContext(), ((EmojiCategory) categories.get(index)).getIcon()));
                    // Only the first tab starts in the selected look, matching selectedIndex 0 set
                    // above.
                    CategoryBar.markSelected(icon, index == 0);
                    // The backspace tab gets its listener on the icon only. Category tabs get one
                    // on both the icon and the cell, so touches anywhere in the cell select the
                    // category.
                    if (hasBackspaceTab && index == categories.size() - 1) {
                        icon.setOnClickListener(new BackspaceClickListener(categoryBar));
                    } else {
                        icon.setOnClickListener(new CategoryClickListener(categoryBar, index));
                        cell.setOnClickListener(new CategoryClickListener(categoryBar, index));
                    }
                    ViewUtils.setRipple(icon, true);
                    left += tabWidth;
                    categoryBar.icons.add(icon);
                }
                Context indicatorContext = categoryBar.getContext();
                // The selection indicator is one tab wide and 2 dp tall at 36 dp, starting under
                // the first tab. It is drawn in the theme's selection color.
                View indicator = categoryBar.indicator = new View(indicatorContext);
                int indicatorTop = ViewUtils.dp(categoryBar.getContext(), 36.0F);
                int indicatorHeight = ViewUtils.dp(categoryBar.getContext(), 2.0F);
                categoryBar.addView(indicator, new EmojiLayoutParams(0, indicatorTop, tabWidth, indicatorHeight));
                categoryBar.indicator.setBackgroundColor(EmojiManager.theme.selectionColor);
                Context dividerContext = categoryBar.getContext();
                // A 1 dp divider at 38 dp spans the full screen width, the last line inside the 39
                // dp bar. It is hidden when the theme turns dividers off.
                View divider = categoryBar.divider = new View(dividerContext);
                int dividerTop = ViewUtils.dp(categoryBar.getContext(), 38.0F);
                int screenWidth = categoryBar.getContext().getResources().getDisplayMetrics().widthPixels;
                int dividerHeight = ViewUtils.dp(categoryBar.getContext(), 1.0F);
                categoryBar.addView(divider, new EmojiLayoutParams(0, dividerTop, screenWidth, dividerHeight));
                if (!EmojiManager.theme.dividerVisible) {
                    categoryBar.divider.setVisibility(View.GONE);
                }
                View dividerView = categoryBar.divider;
                EmojiManager.theme.getClass();
                dividerView.setBackgroundColor(Color.LTGRAY);
                categoryBar.setBackgroundColor(EmojiManager.theme.categoryBarColor);
                emojiView.categoryBar = categoryBar;
                emojiView.addView(categoryBar, new EmojiLayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, categoryBarHeight));
            } else {
                emojiView.categoryBar = null;
            }
            EmojiManager.theme.getClass();
            // The same fixed color is set on the emoji view and on its category bar when one
            // exists, after the bar's own theme color, so it overrides that color.
            emojiView.setBackgroundColor(-1314830);
            View categoryBarView = emojiView.categoryBar;
            if (categoryBarView != null) {
                EmojiManager.theme.getClass();
                categoryBarView.setBackgroundColor(-1314830);
            }
            // Page changes in the emoji pager update emojiView, for example to keep the category
            // bar's selection in step with the visible page.
            emojiView.viewPager.addOnPageChangeListener(new PageSelectedListener(emojiView, 1));
            KeyboardController keyboardListener = EmojiManager.keyboardListener;
            EmojiManager.config().getClass();
            KeyboardController touchListener = EmojiManager.actionsListener;
            keyboardListener.getClass();
            // The long-click handler is given the actions listener, which was set to this
            // controller earlier in the method.
            emojiView.touchHandler = new EmojiLongClickListener(emojiView, touchListener);
            // Pages are added only while the pager's inner view pager has no adapter yet, so the
            // pager's page list is filled before it is attached.
            if (pager.viewPager.getAdapter() == null) {
                ArrayList pages = pager.pages;
                Page page = new Page();
                page.view = emojiView;
                page.icon = R.drawable.ic_msg_panel_smiles;
                pages.add(page);
            }
        }

        // The sticker page is appended after the emoji page, making it page 1 when emojis are
        // enabled and page 0 when they are not.
        StickerLoader stickerLoader = new StickerLoader(16);
        StickerView stickerView = new StickerView(context, stickerLoader);
        if (pager.viewPager.getAdapter() == null) {
            ArrayList pages = pager.pages;
            Page page = new Page();
            page.view = stickerView;
            page.icon = R.drawable.ic_msg_panel_stickers;
            pages.add(page);
        }
        EmojiManager.config().getClass();
        // Sticker actions go to the sticker listener, which createInputView set to this
        // controller.
        stickerView.setOnStickerActionsListener(EmojiManager.stickerListener);
        pager.setSwipeWithFingerEnabled(true);

        // Either a floating round 48 dp button with a centred 22 dp icon, sitting 12 dp from the
        // bottom-right corner, or the pager's own footer bar with a keyboard icon on the left.
        if (FeatureFlags.floatingFooter) {
            FrameLayout footer = new FrameLayout(context);
            footer.setBackground(context.getResources().getDrawable(R.drawable.circle_bg));
            footer.setElevation(ViewUtils.dp(context, 4.0F));
            int footerWidth = ViewUtils.dp(context, 48.0F);
            int footerHeight = ViewUtils.dp(context, 48.0F);
            FrameLayout.LayoutParams footerParams = new EmojiLayoutParams(footerWidth, footerHeight);
            footerParams.rightMargin = ViewUtils.dp(context, 12.0F);
            footerParams.bottomMargin = ViewUtils.dp(context, 12.0F);
            footerParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            footer.setLayoutParams(footerParams);
            pager.customFooter = true;
            pager.footerView = footer;
            // footerParams was created as EmojiLayoutParams just above, so this check passes here.
            // A footer given any other params type would throw.
            if (footer.getLayoutParams() == null || !(footer.getLayoutParams() instanceof EmojiLayoutParams)) {
                throw new ClassCastException("footer layoutParams must be an instance of AXEmojiLayout.LayoutParams");
            }
            AppCompatImageView footerIcon = new AppCompatImageView(context, null);
            int iconWidth = ViewUtils.dp(context, 22.0F);
            int iconHeight = ViewUtils.dp(context, 22.0F);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            iconParams.gravity = Gravity.CENTER;
            footer.addView(footerIcon, iconParams);
            FooterState footerState = new FooterState();
            // The listener receives the footer and its icon so it can update them whenever the
            // emoji page changes.
            pager.setOnEmojiPageChangedListener(new FooterPageListener(context, footer, footerState, footerIcon, 15, false));
        } else {
            pager.setFooterVisible(true);
            pager.setLeftIcon(R.drawable.ic_white_keyboard_24);
            pager.setOnFooterItemClicked(new FooterClickListener(14));
        }
        KeyboardController.emojiPanel = pager;

        // The popup belongs to the service context and is stored statically, replacing any popup
        // from an earlier call.
        KeyboardController.popupWindow = new PopupWindow(this.latinIme);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener());

        LatinIME ime = this.latinIme;
        // Must run before inflation: on the first call themedContext is null, so updateTheme
        // creates the themed context that the inflater below depends on.
        this.updateTheme(ime, KeyboardTheme.get(ime));

        // Inflates input_view under the themed context, keeps the root in inputView and the
        // container in allKeyboardContainer, all in one expression.
        allKeyboardContainer = (this.inputView = (InputView) LayoutInflater.from(this.themedContext)
                .inflate(R.layout.input_view, null)).findViewById(R.id.allKeyboardContainer);
        KeyboardTheme keyboardTheme = KeyboardTheme.get(this.latinIme);
        int[] idAttrs = new int[]{R.attr.suggestionWordStyle, R.attr.keyboardViewStyle};
        int[] colorAttrs = new int[]{android.R.attr.background, android.R.attr.textColor};
        // First reads the theme's suggestionWordStyle attribute (index 0) as a style id. Then the
        // background and text color attributes are read from that style.
        int styleId = new ContextThemeWrapper(this.latinIme, keyboardTheme.themeId).getTheme().obtainStyledAttributes(keyboardTheme.themeId, idAttrs).getResourceId(0, 0);
        TypedArray typedArray = new ContextThemeWrapper(this.latinIme, styleId).getTheme().obtainStyledAttributes(styleId, colorAttrs);

        Drawable bg;

        // A resource id of 0 or a non-drawable makes getDrawable throw. The background then falls
        // back to a plain ColorDrawable of the attribute's color, and to null if that also fails.
        try {
            bg = this.latinIme.getResources().getDrawable(typedArray.getResourceId(0, 0));
        } catch (Exception e) {
            try {
                int background = typedArray.getColor(0, 0);
                ColorDrawable colorDrawable = new ColorDrawable();
                colorDrawable.setColor(background);
                bg = colorDrawable;
            } catch (Exception e2) {
                bg = null;
            }
        }
        // The TypedArray is recycled only after both the drawable and the color fallbacks have
        // read from it.
        typedArray.recycle();

        // The background is applied through the controller stored on LatinIME, not necessarily
        // this instance. Nothing is applied when that controller or its container is null.
        KeyboardController controller = LatinIME.keyboardController;
        if (controller != null) {
            View container = controller.allKeyboardContainer;
            if (container != null) {
                container.setBackground(bg);
            }
        }

        // The lookups below assume the inflated layout contains each id. A missing id leaves its
        // field null, which later methods such as resizeViews do not check.
        this.suggestionStrip = this.inputView.findViewById(R.id.suggestion_strip_view);
        this.emojiPalettesView = this.inputView.findViewById(R.id.emoji_sticker_palettes_view);
        this.allKeyboardFrame = this.inputView.findViewById(R.id.allKeyboardFrameContainer);
        this.keyboardViewParent = this.inputView.findViewById(R.id.keyboard_view_Parent);

        // Hands the pager built above to the palettes view. This has to happen after the palettes
        // view is found.
        this.emojiPalettesView.setEmojiBase(emojiPanel);

        this.mainKeyboardFrame = this.inputView.findViewById(R.id.main_keyboard_frame);
        this.speechView = this.inputView.findViewById(R.id.speechToTextKeyboardView);
        this.keyboardView = this.inputView.findViewById(R.id.keyboard_view);
        this.adContainerParent = this.inputView.findViewById(R.id.adView_containerParent);
        this.adContainer = this.inputView.findViewById(R.id.adView_container);
        this.closeAdButton = this.inputView.findViewById(R.id.close_bannerAd_keyboard);
        this.adTitleText = this.inputView.findViewById(R.id.keyboardTitleTextAbobeAd);

        // When ads are allowed, a banner is shown in the parent container. Otherwise the container
        // is emptied and hidden, and any existing ad config is destroyed, ignoring exceptions from
        // the teardown.
        if (SettingsHelper.isAdAllowed(this.latinIme)) {
            AdFreeState.showBanner(this.latinIme, this.adContainerParent);
        } else {
            AppContext appContext = (AppContext) this.latinIme.getApplicationContext();
            if (appContext.adConfig != null) {
                try {
                    adContainer.removeAllViews();
                    adContainerParent.setVisibility(View.GONE);
                    appContext.adConfig.destroy();
                } catch (Exception ignored) {
                }
            } else {
                adContainer.removeAllViews();
                adContainerParent.setVisibility(View.GONE);
            }
        }

        // The close button's listener gets this controller so it can reach the ad views found
        // above.
        closeAdButton.setOnClickListener(new CloseAdClickListener(this));
        // hardwareAccelerated is passed straight through as the hardware-accelerated drawing switch.
        this.keyboardView.setHardwareAcceleratedDrawingEnabled(hardwareAccelerated);
        // Key events from the keyboard view go straight to the service.
        this.keyboardView.setKeyboardActionListener(this.latinIme);
        return this.inputView;
    }


    /**
     * Saves the sticker to a file, shares it with a text, and counts shares in private
     * preferences. Any exception is only printed, so a share that fails after the counter was
     * written still counts.
     */
    public final void shareSticker(Sticker sticker) {
        try {
            File imageFile = AdFreeState.saveSticker(this.themedContext, sticker);
            SharedPreferences preferences = this.latinIme.getSharedPreferences("AdHandlerPref", Context.MODE_PRIVATE);
            // Reads, increments and writes back the share count. With a stored 8, this share
            // stores 9, which triggers the promo step below and resets the count to 0.
            int currentShareCount = preferences.getInt("StickerShareCount", 0) + 1;
            preferences.edit().putInt("StickerShareCount", currentShareCount).apply();

            AdFreeState.shareImage("Quick Hindi Keyboard", AdFreeState.shareText(this.themedContext), imageFile);

            // after nine shares the promo image is shared as well and the count starts over
            boolean shareLimitReached = this.latinIme.getSharedPreferences("AdHandlerPref", Context.MODE_PRIVATE).getInt("StickerShareCount", 0) >= 9;
            if (shareLimitReached) {
                File promoImage = AdFreeState.createPromoImage(this.themedContext);
                AdFreeState.sharePromo("Quick Hindi Keyboard", AdFreeState.promoText(this.themedContext), promoImage);

                this.latinIme.getSharedPreferences("AdHandlerPref", Context.MODE_PRIVATE).edit().putInt("StickerShareCount", 0).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Reads the current keyboard from LatinIME's controller, so a keyboard must be loaded there.
     * Ids 0 to 4 use the normal shift update, and ids 9, 13, 14, 15 and 16 use the alternate
     * update. Any other id leaves the shift state untouched.
     */
    public final void updateShiftState(SettingsValues settings) {
        if (LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 0 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 2
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 1 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 3
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 4) {
            // Auto-caps and recapitalize mode come from the input logic. The mode is stored on the
            // state before the update runs, so the update sees it.
            int autoCaps = LatinIME.instance.inputLogic.getAutoCapsState(settings);
            int recapitalizeMode = LatinIME.instance.inputLogic.getRecapitalizeMode();
            KeyboardState state = stateController;
            state.recapitalizeMode = recapitalizeMode;
            state.updateShiftState(autoCaps, recapitalizeMode);
        } else if (LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 9
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 14
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 13
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 16
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 15) {
            // Same inputs as the first branch, but routed to the alternate shift update used by
            // the 9, 13 to 16 family.
            int autoCaps = LatinIME.instance.inputLogic.getAutoCapsState(settings);
            int recapitalizeMode = LatinIME.instance.inputLogic.getRecapitalizeMode();
            KeyboardState state = stateController;
            state.recapitalizeMode = recapitalizeMode;
            state.updateAlternateShiftState(autoCaps, recapitalizeMode);
        }
    }

    /**
     * Snapshots the live keyboard state into savedState and marks the snapshot valid. Nothing
     * changes when no keyboard is loaded.
     */
    public final void syncState() {
        if (this.getCurrentKeyboard() != null) {
            KeyboardState state = this.stateController;
            AlphabetShiftState shiftState = state.alphabetShiftState;
            SavedKeyboardState saved = state.savedState;
            boolean alphabetMode = saved.alphabetMode = state.alphabetMode;
            saved.emojiMode = state.emojiMode;
            if (alphabetMode) {
                saved.shiftLocked = shiftState.isShiftLocked();
                // shiftMode is 2 for automatic shift, 1 for any other shifted state and 0 for
                // unshifted.
                saved.shiftMode = shiftState.state == AlphabetShiftState.AUTOMATIC_SHIFTED ? 2 : (shiftState.state != AlphabetShiftState.UNSHIFTED ? 1 : 0);
            } else {
                // Outside alphabet mode, the saved lock comes from the main keyboard's previous
                // lock, and shiftMode reflects only whether the symbols are shifted.
                saved.shiftLocked = state.prevMainShiftLocked;
                saved.shiftMode = state.symbolShifted ? 1 : 0;
            }

            saved.valid = true;
        }
    }

    /**
     * Ids 9, 13, 14 and 15 switch to 13, and every other id switches to 1. For example, from 9 the
     * result is 13, and from 0 it is 1.
     */
    public final void switchToManualShifted() {
        // getCurrentKeyboard() is dereferenced before the null check on id, so a keyboard must
        // already be loaded.
        KeyboardId id = this.getCurrentKeyboard().id;
        if (id != null) {
            switch (id.elementId) {
                case 9:
                case 13:
                case 14:
                case 15:
                    this.loadKeyboard(13);
                    return;
                default:
                    break;
            }
        }

        this.loadKeyboard(1);
    }

    /**
     * Same family check as switchToManualShifted: the alternate family goes to 16, others go to 4. Id 16
     * is not part of this set.
     */
    public final void switchToShiftLockShifted() {
        KeyboardId id = this.getCurrentKeyboard().id;
        if (id != null) {
            switch (id.elementId) {
                case 9:
                case 13:
                case 14:
                case 15:
                    this.loadKeyboard(16);
                    return;
                default:
                    break;
            }
        }

        this.loadKeyboard(4);
    }

    /**
     * Ids 9 and 13 through 16 switch to 15, and every other id switches to 3. Unlike the two
     * shifted variants, 16 is part of this set.
     */
    public final void switchToShiftLocked() {
        KeyboardId id = this.getCurrentKeyboard().id;
        if (id != null) {
            switch (id.elementId) {
                case 9:
                case 13:
                case 14:
                case 15:
                case 16:
                    this.loadKeyboard(15);
                    return;
                default:
                    break;
            }
        }

        this.loadKeyboard(3);
    }

    /**
     * Shows the strip and keyboard, hides the emoji panel, and removes the speech view. Each view
     * is skipped when null.
     */
    public final void showKeyboard() {
        View view = this.suggestionStrip;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        view = this.keyboardView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            this.keyboardView.setVisibility(View.VISIBLE);
        }

        view = this.emojiPalettesView;
        if (view != null) {
            // INVISIBLE rather than GONE, so the emoji panel keeps its place in the layout while
            // hidden.
            view.setVisibility(View.INVISIBLE);
        }

        view = this.speechView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the emoji panel to cover the strip plus the keyboard, and the speech view to cover the
     * keyboard alone. Only keyboardView is checked for null. The strip, panel, speech view and ad
     * container must exist.
     */
    public final void resizeViews() {
        MainKeyboardView kb = this.keyboardView;
        if (kb == null) return;

        // Uses the full display width from the system resources, not the width of any view.
        int currentViewWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Before the first layout pass getHeight is 0, so the measured height is used. The
        // keyboard below tries the two in the opposite order.
        int suggestionViewHeight = this.suggestionStrip.getHeight();
        if (suggestionViewHeight <= 0) {
            suggestionViewHeight = this.suggestionStrip.getMeasuredHeight();
        }

        int mainKeyboardHeight = kb.getMeasuredHeight();
        if (mainKeyboardHeight <= 0) {
            mainKeyboardHeight = kb.getHeight();
        }

        if (this.adContainer.getMeasuredHeight() <= 0) {
            this.adContainer.getHeight();
        }

        // For example, a 120 px strip and a 700 px keyboard give the emoji panel 820 px and the
        // speech view 700 px.
        int suggestionAndKeyboardHeight = suggestionViewHeight + mainKeyboardHeight;
        ViewGroup.LayoutParams emojiParams = this.emojiPalettesView.getLayoutParams();
        emojiParams.height = suggestionAndKeyboardHeight;
        emojiParams.width = currentViewWidth;
        System.out.println("params.height  :   " + emojiParams.height);
        this.emojiPalettesView.setLayoutParams(emojiParams);

        ViewGroup.LayoutParams speechParams = this.speechView.getLayoutParams();
        speechParams.height = mainKeyboardHeight;
        speechParams.width = currentViewWidth;
        this.speechView.setLayoutParams(speechParams);
    }

    /**
     * Shows the emoji panel over the space of the strip and keyboard, then refreshes the pager and
     * returns it to its first page.
     */
    public final void showEmojiPanel() {

        // Resizing first makes the panel match the current strip and keyboard heights before it
        // becomes visible.
        resizeViews();

        View view = this.suggestionStrip;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        view = this.emojiPalettesView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // The keyboard view is touched whenever the palettes view exists, so both must be
            // present together.
            this.keyboardView.setVisibility(View.INVISIBLE);
        }

        view = this.speechView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // Each step rechecks the static pager for null and is skipped when no input view has been
        // built.
        PagerView panel = KeyboardController.emojiPanel;
        if (panel != null) {
            panel.refresh();
        }

        panel = KeyboardController.emojiPanel;
        if (panel != null) {
            panel.setPageIndex(0);
        }
    }

    /**
     * Does nothing until an input view exists. Otherwise it maps elementId to a layout, builds and
     * shows the keyboard, persists the choice when allowed, refreshes key previews, the shortcut
     * key and the spacebar language, and resets panel and sticker-button visibility.
     */
    public final void loadKeyboard(int elementId) {
        if (this.keyboardView != null) {

            SettingsValues prefs = Settings.instance.current;
            boolean hasHardwareKeyboard = prefs.hasHardwareKeyboard;
            if (this.keyboardView != null) {
                this.keyboardView.setVisibility(View.VISIBLE);
            }

            if (this.mainKeyboardFrame != null) {
                this.mainKeyboardFrame.setVisibility(View.VISIBLE);
            }

            MainKeyboardView view = this.keyboardView;
            Keyboard oldKeyboard = view.getKeyboard();
            KeyboardBuilder builder = this.keyboardBuilder;
            KeyboardParams params = builder.params;
            int mode = params.mode;
            SparseArray layouts = params.layouts;
            int layoutId;

            // In mode 4, id 17 maps to layout 7 and any other id to 6. Modes 5 to 8 always use
            // layout 8, and every other mode uses the id itself. For example, mode 5 with id 9
            // builds layout 8.
            switch (mode) {
                case 4:
                    layoutId = elementId == 17 ? 7 : 6;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    layoutId = 8;
                    break;
                default:
                    layoutId = elementId;
            }

            LayoutElement layoutInfo = (LayoutElement) layouts.get(layoutId);
            // how the language is labelled on the spacebar
            int languageFormat = 2;
            // If no layout exists for the id, ids 0 to 4 fall back to layout 0, and any other id,
            // 14 included, falls back to layout 9. Layouts 0 and 9 must exist for this fallback to
            // yield a layout.
            if (layoutInfo == null) {
                if (elementId == 14) {
                    layoutInfo = (LayoutElement) layouts.get(9);
                } else if (elementId != 0 && elementId != 2 && elementId != 3 && elementId != 1 && elementId != 4) {
                    layoutInfo = (LayoutElement) layouts.get(9);
                } else {
                    layoutInfo = (LayoutElement) layouts.get(0);
                }
            }

            // Split layout is on only when the user enabled it and the chosen layout supports it.
            params.splitLayoutEnabled = params.splitLayoutEnabledByUser && layoutInfo.supportsSplitLayout;
            // The id is built from layoutId rather than elementId, so it reflects the mode mapping
            // above.
            KeyboardId id = new KeyboardId(layoutId, params);

            Keyboard keyboard;
            try {
                // A build failure is logged with the id and rethrown as a
                // KeyboardLayoutSetException carrying both the cause and the id.
                keyboard = builder.build(layoutInfo, id);
            } catch (RuntimeException e) {
                Log.e("KeyboardController", "Can't create keyboard: " + id, e);

                throw new KeyboardLayoutSetException(e, id);
            }

            KeyboardId newId = keyboard.id;
            // Only the letters that the user picks in a text field are remembered: English 0, Hindi 9
            // or the Panini keypad 19, not pages, shift states or the phone, email and web layouts.
            if (mode == 0 && (elementId == 0 || elementId == 9 || elementId == 19)) {
                this.latinIme.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt("current_keyboard_id", elementId).apply();
            }
            // The previous keyboard was read before this call, so the subtype comparison below
            // still sees it.
            view.setKeyboard(keyboard);
            // The strip's Panini button offers the way back while the keypad is on screen.
            this.suggestionStrip.paniniKeypadButton.setText(layoutId == 19 ? "ABC" : this.latinIme.getString(R.string.suggest_panini_label));
            // The input view takes its top padding from each newly built keyboard.
            this.inputView.setKeyboardTopPadding(keyboard.topPadding);
            // Key preview enablement, dismiss delay and show and dismiss animation values are
            // copied from settings on every load, so settings changes apply from the next layout
            // switch.
            boolean popupOn = prefs.keyPreviewPopupOn;
            int dismissDelay = prefs.keyPreviewPopupDismissDelay;
            KeyPreviewParams preview = view.keyPreviewParams;
            preview.popupEnabled = popupOn;
            preview.popupDismissDelay = dismissDelay;

            boolean customAnimation = prefs.hasCustomKeyPreviewAnimation;
            float showUpStartXScale = prefs.keyPreviewShowUpStartXScale;
            float showUpStartYScale = prefs.keyPreviewShowUpStartYScale;
            int showUpDuration = prefs.keyPreviewShowUpDuration;
            float dismissEndXScale = prefs.keyPreviewDismissEndXScale;
            float dismissEndYScale = prefs.keyPreviewDismissEndYScale;
            int dismissDuration = prefs.keyPreviewDismissDuration;
            preview.hasCustomAnimation = customAnimation;
            preview.showUpStartXScale = showUpStartXScale;
            preview.showUpStartYScale = showUpStartYScale;
            preview.showUpDuration = showUpDuration;
            preview.dismissEndXScale = dismissEndXScale;
            preview.dismissEndYScale = dismissEndYScale;
            preview.dismissDuration = dismissDuration;

            // The shortcut key is enabled only when a shortcut input method exists. It is redrawn
            // so the change shows immediately.
            boolean shortcutEnabled = this.subtypeSwitcher.shortcutIme != null;
            Keyboard currentKeyboard = view.getKeyboard();
            if (currentKeyboard != null) {
                Key shortcutKey = currentKeyboard.getKeyByCode(KeyboardId.CODE_SHORTCUT);

                if (shortcutKey != null) {
                    shortcutKey.enabled = shortcutEnabled;
                    view.invalidateKey(shortcutKey);
                }
            }

            boolean subtypeChanged;
            // A subtype counts as changed when there was no previous keyboard or the subtype
            // differs, which is always the case on the first load.
            if (oldKeyboard != null && newId.subtype.equals(oldKeyboard.id.subtype)) {
                subtypeChanged = false;
            } else {
                subtypeChanged = true;
            }

            Subtype subtype = newId.subtype;
            List enabledSubtypes = SpacebarLanguage.enabledSubtypes;

            // For the "zz" locale the label format stays 2.
            if (!"zz".equals(subtype.inputMethodSubtype.getLocale())) {
                // Format 0 applies when fewer than two subtypes are enabled and the system
                // language matches.
                if (SpacebarLanguage.enabledSubtypes.size() < 2 && SpacebarLanguage.systemLanguageMatches) {
                    languageFormat = 0;
                } else {
                    // Counts enabled subtypes whose language equals the current locale's language
                    // and whose layout name equals this subtype's.
                    String language = Subtype.currentLocale().getLanguage();
                    String layoutName = SubtypeNames.layoutName(subtype.inputMethodSubtype);
                    int sameLanguageCount = 0;
                    for (InputMethodSubtype enabledSubtype : SpacebarLanguage.enabledSubtypes) {
                        if (language.equals(LocaleParser.parse(enabledSubtype.getLocale()).getLanguage()) && layoutName.equals(SubtypeNames.layoutName(enabledSubtype))) {
                            ++sameLanguageCount;
                        }
                    }

                    // A count of at most 1 gives format 1, and more gives format 2. For example,
                    // two enabled subtypes with the same language and layout name count 2.
                    if (sameLanguageCount <= 1) {
                        languageFormat = 1;
                    }
                }
            }

            SubtypeSwitcher switcher = this.subtypeSwitcher;
            // Asks the switcher whether more than one input method is enabled, based on the
            // system's enabled input method list. The result is stored on the view below.
            boolean multipleImes = switcher.hasMultipleEnabledImes(switcher.imeManager.inputMethodManager.getEnabledInputMethodList(), true);

            // The key label cache is cleared only when the subtype changed, so labels from the old
            // subtype are not reused.
            if (subtypeChanged) {
                KeyLabelCache.entries.clear();
            }

            view.hasMultipleImes = multipleImes;
            // On a subtype change with a visible label format, the language label is reset to full
            // alpha and the fade is restarted. Otherwise, unless a fade is running, the label
            // jumps to its final alpha.
            ObjectAnimator animator = view.languageFadeAnimator;
            if (animator != null) {
                if (subtypeChanged && languageFormat != 0) {
                    view.setLanguageOnSpacebarAnimAlpha(255);
                    if (animator.isStarted()) {
                        animator.cancel();
                    }

                    animator.start();
                } else if (!animator.isStarted()) {
                    view.languageAlpha = view.languageFinalAlpha;
                }
            }

            // The space key is redrawn so the new language label and alpha take effect.
            view.invalidateKey(view.spaceKey);

            view.getKeyboard().getClass();

            // Each layout load leaves the strip visible, the speech view gone and the emoji panel
            // invisible, so switching layouts always returns to the keyboard.
            if (this.suggestionStrip != null) {
                this.suggestionStrip.setVisibility(View.VISIBLE);
            }

            if (this.speechView != null) {
                this.speechView.setVisibility(View.GONE);
            }

            if (this.emojiPalettesView != null) {
                this.emojiPalettesView.setVisibility(View.INVISIBLE);
            }

            view.setVisibility(View.VISIBLE);

            // Asks the text controller for ten characters before the cursor. The sticker button is
            // shown when any text comes back.
            InputHelper connection = LatinIME.textController;
            if (connection != null) {
                CharSequence textBefore = connection.getTextBeforeCursor(10, 1);
                if (textBefore != null && textBefore.length() > 0) {

                    SuggestionStripHalperView strip = this.latinIme.suggestionStrip;

                    if (strip != null) {
                        strip.setStickerButtonVisibility(View.VISIBLE);
                    }
                } else {

                    SuggestionStripHalperView strip = this.latinIme.suggestionStrip;

                    if (strip != null) {
                        strip.setStickerButtonVisibility(View.INVISIBLE);
                    }
                }
            }

            // This second check runs after the first one, so its outcome is what remains: visible
            // with text before the cursor, GONE otherwise, and also GONE when there is no text
            // controller.
            CharSequence textBefore = connection != null ? connection.getTextBeforeCursor(10, 1) : null;
            if (textBefore != null && textBefore.length() > 0) {

                SuggestionStripHalperView strip = this.latinIme.suggestionStrip;

                if (strip != null) {
                    strip.setStickerButtonVisibility(View.VISIBLE);
                }
            } else {

                SuggestionStripHalperView strip = this.latinIme.suggestionStrip;

                if (strip != null) {
                    strip.setStickerButtonVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Loads layout 9, then resizes so the emoji and speech panels match the height of the new
     * keyboard.
     */
    public final void switchToHindiLetters() {
        this.loadKeyboard(9);
        this.resizeViews();
    }

    /**
     * Ids 9 and 13 through 16 return to 9, and every other id returns to 0. A keyboard must
     * already be loaded, since its id is read before any null check.
     */
    public final void switchToLetters() {
        KeyboardId id = this.getCurrentKeyboard().id;
        if (id != null) {
            switch (id.elementId) {
                case 9:
                case 13:
                case 14:
                case 15:
                case 16:
                    this.loadKeyboard(9);
                    return;
                default:
                    break;
            }
        }

        this.loadKeyboard(0);
    }


    /**
     * Rebuilds the themed context when none exists yet or the theme config differs, and returns
     * whether it did. The same config returns false and keeps all caches.
     */
    public final boolean updateTheme(Context context, KeyboardTheme config) {
        if (this.themedContext == null || !config.equals(this.themeConfig)) {
            this.themeConfig = config;

            this.themedContext = new ContextThemeWrapper(context, config.themeId);

            // Both builder caches are cleared so that keyboards built under the old theme are not
            // reused.
            KeyboardBuilder.keyboardCache.clear();
            KeyboardBuilder.keysCache.entries.clear();

            return true;
        } else {
            return false;
        }
    }


    /** Reads the keyboard settings (the keyboard settings screen and the service). */
    public final void init(Context context, Locale locale, EditorParams params) {
        ServiceProvider.instance.init(context);
        Settings.instance.load(context, locale, params);
    }

    /** The keyboard panel with the default layout, 9. */
    public final void showDefaultKeyboard() {
        this.showKeyboard(9);
    }

    /**
     * Resets the panel visibility first, then loads the requested layout into the keyboard view.
     */
    public final void showKeyboard(int elementId) {
        this.showKeyboard();
        this.loadKeyboard(elementId);
    }

    /** Dismisses the controller's, the keyboard's, the strip's and the calculator's popups. */
    public final void closePopups() {
        // keyboardView must already exist. The static popups are each skipped when null.
        this.keyboardView.closing();
        PopupWindow[] popups = {popupWindow, SuggestionStripHalperView.stickerPopup,
                SuggestionStripHalperView.moreSuggestionsPopup, SuggestionStripHalperView.hintPopup, LayoutLauncher.popup};
        for (PopupWindow popup : popups) {
            if (popup != null) popup.dismiss();
        }
    }

    /**
     * Commits the emoji text through the static text controller on LatinIME, which must be set.
     */
    public final void onEmojiClick(String emoji) {
        LatinIME.textController.commitText(emoji);
    }

    /**
     * Emoji-panel backspace uses the same delete handling as the keyboard's input logic.
     */
    public final void onEmojiBackspace() {
        LatinIME.instance.inputLogic.onDelete();
    }

    static {
        // Eager creation when the class loads, so instance is never null.
        instance = new KeyboardController();
    }

}
