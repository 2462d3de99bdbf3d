/*
 * Builds and drives a keyboard suggestion strip: a horizontal scroll row of candidate words, a set
 * of tool buttons, and popups for a grid of more suggestions, a sticker preview and a hint. The
 * constructor reads themed drawables from styled attributes, creates or reuses the popups and
 * pre-inflates two pools of word views. onFinishInflate then binds the child buttons, gives them
 * icons and listeners, and calls applyThemeBackground. updateSuggestions fills the strip from the
 * pool and stores the word list in static state, which onClick later reads to fill the popup grid.
 * Many fields are static, so all instances share the popups, the inflater, the word list and the
 * key attributes.
 */
package com.android.inputmethod.latin.suggestions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import touch.ClosePopupListener;

import app.util.WordSuggester;
import app.util.AdFreeState;

import app.input.click.SuggestionActionListener;
import app.input.click.ImagePreviewClickListener;
import click.StickerShareListener;
import click.RepeatingTouchListener;
import app.alvaren.CursorDeleteClickListener;
import click.SuggestionLongClickListener;

import app.calc.LayoutLauncher;
import app.keyboard.view.KeyboardController;
import app.keyboard.view.KeyboardTheme;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.flexbox.FlexboxLayout;
import com.obdarel.eazytype.hindi.free.R;

import java.io.File;
import java.util.ArrayList;

import common.PreferencesFactory;

import app.model.Suggestion;

import prefs.AppPrefs;

import androidx.core.view.inputmethod.EditorInfoCompat;


/**
 * Most buttons and word views go to the shared SuggestionActionListener; this class handles clicks
 * only for the show and close popup buttons, and its own long-click handler consumes nothing.
 */
public final class SuggestionStripHalperView extends FrameLayout implements
	View.OnLongClickListener, View.OnClickListener {
	public Button paniniKeypadButton;
	public ViewGroup suggestionStripContainer;
	public ImageView textStickerButton;
	public ImageView gifViewButton;
	public ImageView speechToTextButton;
	/**
	 * Static, so the button bound by the most recently inflated strip is the one whose icon
	 * onClick resets when the popup is closed.
	 */
	public static ImageView showSuggestionsButton;
	public ImageView calculatorButton;
	public ImageView settingLogoButton;
	public ViewGroup settingsContainer;
	public static ViewGroup calculatorBtnContainer;
	public HorizontalScrollView suggestionScrollView;
	/**
	 * Holds the symbolMode flag from the latest updateSuggestions call.
	 */
	public boolean suggestionsEnabled = true;
	public final SuggestionActionListener clickListener;

	public static View closeSuggestionButton;
	/**
	 * The constructor fills this pool with maxSuggestionCount + 1 views, because its loop runs
	 * while i <= maxSuggestionCount. updateSuggestions hands the views out in order and never
	 * inflates new ones.
	 */
	public final ArrayList<ViewGroup> suggestionViews;
	public final ArrayList<ViewGroup> moreSuggestionViews;
	/**
	 * Read only by the constructor loops, so a new value changes the pool size only for strips
	 * built afterwards.
	 */
	public static int maxSuggestionCount=100;

	public static PopupWindow stickerPopup;
	public static File tempFile = null;
	public static ViewGroup stickerPreviewGroup;

	/**
	 * The constructor builds the more-suggestions popup content only while this list is empty.
	 */
	public static final ArrayList<Integer> expandSuggestionList;
	static {
		expandSuggestionList = new ArrayList<>();
	}

	public static PopupWindow moreSuggestionsPopup;
	public static FlexboxLayout moreSuggestionsContainer;
    /**
     * Holds a reference to the list last passed to updateSuggestions, not a copy, so later changes
     * to that list change what the popup grid shows.
     */
    public static ArrayList<Suggestion> suggestionWords = new ArrayList<>();
	public static Context appContext;
	public Drawable keyBackground;
	public final Drawable speechIcon;
	public final Drawable textStickerIcon;
	public final Drawable gifIcon;
	public static Drawable collapseIcon;
	public final Drawable settingsIcon;
	public final Drawable expandIcon;
	public final Drawable calculatorIcon;
	public static LayoutInflater layoutInflater;
	/**
	 * Starts transparent and changes only through setTextColor. Pool views get this value at
	 * construction, and updateSuggestions and onClick apply it again each time they show words.
	 */
	public int textColor =  Color.TRANSPARENT;
	public boolean enabled =  false;
	/**
	 * Ten dp converted to pixels, used as the left and right padding of every word button.
	 */
	public final int horizontalPadding = AdFreeState.dpToPx(10);
	/**
	 * Reloaded from preferences in onVisibilityChanged and read by updateSuggestions when it shows
	 * the tool buttons.
	 */
	public boolean showCalculatorIcon = false;
	public Drawable keyFeedbackDrawable = null;
	public final AppCompatImageView stickerPreviewImage;
	public static PopupWindow hintPopup;
	public final View hintLayout;
	public final TextView hintTitleText;
	public final Button confirmHintButton;
	/**
	 * Filled only on the first applyThemeBackground call, then kept for every later instance, so a
	 * theme picked later does not refresh it here.
	 */
	public static TypedArray keyAttributes;

	/**
	 * The order of steps matters here. Attribute arrays are read before they are recycled. The
	 * static layoutInflater is set before getHintPreviewView is used, and clickListener is created
	 * before the pools are wired, which is why the pools are built last.
	 */
	public SuggestionStripHalperView(final Context context, final AttributeSet attrs) {
		super(context, attrs, R.attr.suggestionStripViewStyle);
		Typeface typeface = Typeface.DEFAULT;
		suggestionViews = new ArrayList<>();
		moreSuggestionViews = new ArrayList<>();
		SuggestionLongClickListener longClickListener = new SuggestionLongClickListener(this);
		ClosePopupListener touchListener = new ClosePopupListener(1, this);
		clickListener = new SuggestionActionListener(0, this);
		appContext = context;
		getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height);
		// Used as the height of the more-suggestions popup, so the grid covers the keyboard area.
		int defaultKeyboardHeight = (int) getResources().getDimension(R.dimen.config_default_keyboard_height);

		keyFeedbackDrawable = getResources().getDrawable(R.drawable.keyboard_key_feedback_ics);
		// The integer indices below are positions in the SuggestionStripView styleable array, so a
		// change in that declaration's order changes which drawable each field receives.
		final TypedArray stripAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.SuggestionStripView, R.attr.suggestionStripViewStyle, R.style.SuggestionStripView);
		// This static inflater wraps the application context with a dialog theme. It inflates the
		// popup contents and the hint views for every instance.
		layoutInflater = LayoutInflater.from(new ContextThemeWrapper(getContext().getApplicationContext(), R.style.myDialogTheme));
		TypedArray colorAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.SuggestionStripColors, R.attr.suggestionStripViewStyle, R.style.SuggestionStripView);
		stripAttrs.getDrawable(31);
		int colorBackground = colorAttrs.getColor(5, 0);
		int suggestedColor = colorAttrs.getColor(4, 0);
		int autoCorrectedColor = colorAttrs.getColor(2, 0);
		int textColor = colorAttrs.getColor(3, 0);

		final TypedArray keyboardAttr = getContext().obtainStyledAttributes(attrs, R.styleable.KeyboardView, R.attr.suggestionStripViewStyle, R.style.KeyboardView);
		keyBackground = keyboardAttr.getDrawable(1);

		speechIcon = stripAttrs.getDrawable(35);
		textStickerIcon = stripAttrs.getDrawable(4);
		gifIcon = stripAttrs.getDrawable(37);
		collapseIcon = stripAttrs.getDrawable(1);
		expandIcon = stripAttrs.getDrawable(2);
		stripAttrs.getDrawable(26);
		settingsIcon = stripAttrs.getDrawable(27);
		calculatorIcon = stripAttrs.getDrawable(3);
		Drawable deleteIcon = stripAttrs.getDrawable(5);
		// The three arrays must not be read after this point. The drawables and colors needed
		// later have already been copied into fields or locals.
		stripAttrs.recycle();
		colorAttrs.recycle();
		keyboardAttr.recycle();
		// Only the first instance creates the popup. Every instance resets its size and replaces
		// its content, so the preview buttons of the last constructed strip are the live ones.
		if (stickerPopup == null) {
			stickerPopup = new PopupWindow(LatinIME.instance);
		}
		stickerPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		stickerPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		View view = layoutInflater.inflate(R.layout.sticker_preview_edit, null);
		stickerPreviewImage = view.findViewById(R.id.stickerPreviewImage);
		AppCompatButton changeColorBtn = view.findViewById(R.id.changeStickerColorBtn);
		changeColorBtn.setOnClickListener(new ImagePreviewClickListener(this));
		AppCompatButton shareStickerButton = view.findViewById(R.id.sendStickerToWhatsapp);
		shareStickerButton.setOnClickListener(new StickerShareListener(this));
		stickerPopup.setOutsideTouchable(true);
		stickerPopup.setContentView(view);
		if (moreSuggestionsPopup == null) {
			moreSuggestionsPopup = new PopupWindow(LatinIME.instance);
		}
		// The delete button, close button and grid container are looked up and wired only when
		// this content is built.
		if (expandSuggestionList.size()==0) {
			stickerPreviewGroup = (ViewGroup) layoutInflater.inflate(R.layout.sticker_preview_edit, null);
			ViewGroup moreSuggestionsView = (ViewGroup) layoutInflater.inflate(R.layout.expend_suggestions, null);
			ImageView deleteButton = moreSuggestionsView.findViewById(R.id.expendSuggestionsDeleteBtn);
			if (deleteIcon != null) {
				deleteButton.setImageDrawable(deleteIcon);
			}
			// The delete button gets a touch listener that wraps a CursorDeleteClickListener, not
			// a plain click listener, so it reacts to touch events directly.
			View.OnTouchListener deleteRepeater = new RepeatingTouchListener(new CursorDeleteClickListener());
			deleteButton.setOnTouchListener(deleteRepeater);
			closeSuggestionButton = moreSuggestionsView.findViewById(R.id.close_suggestion_popup);
			closeSuggestionButton.setOnClickListener(this);

			closeSuggestionButton.setBackgroundColor(Color.RED);
			moreSuggestionsPopup.setContentView(moreSuggestionsView);
			moreSuggestionsContainer = moreSuggestionsView.findViewById(R.id.moreSuggestionsContents);
			// This copies whatever background the frame has at this point. applyThemeBackground
			// later sets the popup content's background again from the theme.
			moreSuggestionsView.setBackground(getBackground());
			moreSuggestionsPopup.setContentView(moreSuggestionsView);
		}
		moreSuggestionsPopup.setHeight(defaultKeyboardHeight);
		moreSuggestionsPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		hintLayout = layoutInflater.inflate(R.layout.hint_preview_layout, null);
		hintTitleText = hintLayout.findViewById(R.id.hintTitleText);
		confirmHintButton  = hintLayout.findViewById(R.id.confirm_hint_button);
		hintTitleText.setOnClickListener(clickListener);
		confirmHintButton.setOnClickListener(clickListener);

		// Unlike the other popups, this one is recreated for each instance and replaces the static
		// reference.
		hintPopup = new PopupWindow(LatinIME.instance);
		SharedPreferences hintPrefs = appContext.getSharedPreferences("hint_tipPref", Context.MODE_PRIVATE);
		// Once the saved flag is true, the hint ignores outside touches and hides its confirm
		// button. Until then, outside touches are enabled and the confirm button stays visible.
		boolean alreadyConfirmed = hintPrefs.getBoolean("isAllreadyConfirmed", false);
		if(alreadyConfirmed){
			hintPopup.setOutsideTouchable(false);
			hintPopup.setFocusable(false);
			hintPopup.setTouchable(true);
			confirmHintButton.setVisibility(GONE);
		} else {
			hintPopup.setOutsideTouchable(true);
			hintPopup.setFocusable(false);
		}
		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Load the size of the screen to a Point object
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int widthMargin = AdFreeState.dpToPx(60);
		// The width leaves a 60 dp margin. For example, on a 1080 px wide screen where 60 dp
		// converts to 165 px, the popup is 915 px wide.
		hintPopup.setWidth(width-widthMargin);
		hintPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		hintPopup.setContentView(hintLayout);
		// A fully transparent background, so only the hint layout's own drawing is visible.
		Drawable transparent = new ColorDrawable(Color.parseColor("#00000000"));
		hintPopup.setBackgroundDrawable(transparent);

		// Pre-inflate the item views reused by the suggestion strip
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i <= maxSuggestionCount; i++) {
			ViewGroup suggestionView  = (ViewGroup) inflater.inflate(R.layout.suggestion_item, null);
			final Button suggestion = suggestionView.findViewById(R.id.suggestion_text);
			if(i==0) {
				suggestion.setTextColor(this.textColor);
			}else {
				suggestion.setTextColor(this.textColor);
			}
			// Every pooled button gets a Suggestion tag before real words arrive, so listeners
			// that read the tag always find a Suggestion. The keyed tag holds a freshly inflated
			// hint view, so each item inflates one extra layout.
			Suggestion placeholder = new Suggestion();
			placeholder.word = "&";
			suggestion.setText("&");
			suggestion.setTag(placeholder);
			suggestion.setTag(R.string.label_wait_key, getHintPreviewView());
			suggestionViews.add(suggestionView);

			suggestion.setOnClickListener(this.clickListener);
			suggestion.setOnLongClickListener(longClickListener);

			suggestion.setOnTouchListener(touchListener);

		}

		// Pre-inflate the item views reused by the more-suggestions popup
		LayoutInflater moreInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A second pool of the same size for the popup grid, kept apart so the strip and the grid
		// can show the same words at once.
		for (int i = 0; i <= maxSuggestionCount; i++) {
			ViewGroup suggestionView  = (ViewGroup) moreInflater.inflate(R.layout.suggestion_item, null);
			final Button moreSuggestion = suggestionView.findViewById(R.id.suggestion_text);
			if(i==0) {
				moreSuggestion.setTextColor(this.textColor);
			}else {
				moreSuggestion.setTextColor(this.textColor);
			}
			Suggestion placeholder = new Suggestion();
			placeholder.word = "----------------------------------------";
			moreSuggestion.setText("----------------------------------------");
			moreSuggestion.setTag(placeholder);
			moreSuggestion.setTag(R.string.label_wait_key, getHintPreviewView());
			moreSuggestionViews.add(suggestionView);

			moreSuggestion.setOnClickListener(this.clickListener);
			moreSuggestion.setOnLongClickListener(longClickListener);
			moreSuggestion.setOnTouchListener(touchListener);
		}


		this.appContext = context;
	}

	/**
	 * Resolves the current keyboard theme through a chain of lookups: theme, then style ids, then
	 * attributes. The suggestion style's background becomes the backdrop for the strip, the popup,
	 * its content and the whole keyboard container. The keyboard style supplies the popup's delete
	 * icon.
	 */
	@SuppressLint("ResourceType")
	private void applyThemeBackground() {
		KeyboardTheme themeResolver = KeyboardTheme.get(appContext);
		// get style and theme Resources
		int suggestionStyle = R.attr.suggestionWordStyle;
		int keyboardStyle = R.attr.keyboardViewStyle;
		int[] styleAttrs = {suggestionStyle, keyboardStyle};
		int[] keyboardViewAttrs = {android.R.attr.background, android.R.attr.textColor};
		int[] keyboardIconAttrs = {R.attr.iconDeleteKey};
		Resources.Theme theme = new ContextThemeWrapper(appContext, themeResolver.themeId).getTheme();
		int keyboardTheme = themeResolver.themeId;
		// Index 0 of styleAttrs gives the suggestion word style id, and index 1 on the next line
		// gives the keyboard view style id. A missing attribute yields 0.
		int suggestionStyleId = theme.obtainStyledAttributes(keyboardTheme, styleAttrs).getResourceId(0, 0);
		int keyboardStyleId = new ContextThemeWrapper(appContext, keyboardTheme).getTheme().obtainStyledAttributes(keyboardTheme, styleAttrs).getResourceId(1, 0);
		TypedArray suggestionAttrs = new ContextThemeWrapper(appContext, suggestionStyleId).getTheme().obtainStyledAttributes(suggestionStyleId, keyboardViewAttrs);
		TypedArray deleteIconAttrs = new ContextThemeWrapper(appContext, keyboardStyleId).getTheme().obtainStyledAttributes(keyboardStyleId, keyboardIconAttrs);
		int[] keyValueStyle = {android.R.attr.background, R.attr.keyBackground, R.attr.spacebarBackground, R.attr.keyTextColor};
		int[] keyboardViewAttr = {R.attr.keyboardViewStyle};
		int keyboardViewStyleId = new ContextThemeWrapper(appContext, keyboardTheme).getTheme().obtainStyledAttributes(keyboardTheme, keyboardViewAttr).getResourceId(0, 0);
		if(keyAttributes==null) {
			keyAttributes =  new ContextThemeWrapper(appContext, keyboardViewStyleId).getTheme().obtainStyledAttributes(keyboardViewStyleId, keyValueStyle);
		}

		Drawable drawable;
		// The background is first tried as a drawable resource. When the attribute holds a plain
		// color, getResourceId returns 0 and the lookup throws, so the color is wrapped in a
		// ColorDrawable instead. If that also fails, the drawable is null and the backgrounds
		// below are cleared.
		try {
			drawable = appContext.getResources().getDrawable(suggestionAttrs.getResourceId(0, 0));
		} catch (Exception ex) {
			try {
				ColorDrawable colorDrawable;
				colorDrawable = new ColorDrawable();
				colorDrawable.setColor(suggestionAttrs.getColor(0,0));
				drawable = colorDrawable;
			} catch (Exception ex2) {
				drawable = null;
			}
		}
		if (drawable != null) {
			// Sized to the full screen width by the default keyboard height. For example, 1080 px
			// wide and a 600 px keyboard height give bounds of 0,0 to 1080,600.
			drawable.setBounds(0, 0, AdFreeState.getScreenSize(appContext)[0], getResources().getDimensionPixelSize(R.dimen.config_default_keyboard_height));
		}

		// The same Drawable object is set on several views, so those views share its state.
		moreSuggestionsPopup.setBackgroundDrawable(drawable);
		setBackground(drawable);
		if(LatinIME.keyboardController!=null) {
			View allKeyboard = LatinIME.keyboardController.allKeyboardContainer;
			if (allKeyboard != null) {
				allKeyboard.setBackground(drawable);
			}
		}

		View popupContent = moreSuggestionsPopup.getContentView();
		if (popupContent != null) {
			popupContent.setBackground(drawable);

			Drawable iconDrawable = null;
			// If the icon lookup or the button search fails, the exception is swallowed and the
			// delete button keeps its earlier icon.
			try {
				iconDrawable = appContext.getResources().getDrawable(deleteIconAttrs.getResourceId(0, 0));
				ImageView deleteButton = popupContent.findViewById(R.id.expendSuggestionsDeleteBtn);
				deleteButton.setImageDrawable(iconDrawable);
			} catch (Exception ex) {
			}
		}
		suggestionAttrs.recycle();
		deleteIconAttrs.recycle();

	}



	/**
	 * Returns null until onFinishInflate has bound the sticker button, which is why callers check
	 * it.
	 */
	private View getStickerBtn() {
		return this.textStickerButton;
	}

	/**
	 * Must run after onFinishInflate, because it uses the bound container, buttons and scroll
	 * view. symbolMode decides both the look of each word and which tool buttons show.
	 */
	public final void updateSuggestions(final ArrayList<Suggestion> suggestions,final boolean symbolMode) {
        suggestionWords = suggestions;
        suggestionsEnabled = symbolMode;
        // Clearing first detaches the pooled views from their old parent, so addView can attach
        // them again without failing.
        suggestionStripContainer.removeAllViews();
        // The number shown is the smaller of the pool size and the list size. For example, with
        // 101 pooled views, 7 suggestions show 7 items, and 150 suggestions show only the first
        // 101. The count is a local, so the static pool size of later instances stays as it is.
        int shownCount;
        if (suggestionViews.size() > suggestions.size()) {
            shownCount = suggestions.size();
        } else {
            shownCount = suggestionViews.size();
        }
        for (int index = 0; index < shownCount; index++) {
            ViewGroup itemParent  = suggestionViews.get(index);
            TextView suggestionText = itemParent.findViewById(R.id.suggestion_text);
            suggestionText.setTextColor(textColor);
            Suggestion suggestion = suggestions.get(index);
            suggestionText.setText(suggestion.word);
            suggestionText.setTag(suggestion);
            itemParent.setTag(suggestion);
            suggestionStripContainer.addView(itemParent);

            if (symbolMode) {
                // newDrawable gives each word its own copy of the key background, so press states
                // do not spread from one word to the others.
                suggestionText.setBackground(keyBackground.getConstantState().newDrawable());
            } else {
                suggestionText.setBackgroundColor(Color.TRANSPARENT);
            }
            suggestionText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
        // With symbolMode on, the tool buttons show, and the calculator follows the
        // showCalculatorIcon preference. With it off, all of them are hidden.
        if (symbolMode) {
            gifViewButton.setVisibility(View.VISIBLE);
            if (showCalculatorIcon) {
                calculatorBtnContainer.setVisibility(View.VISIBLE);
            } else {
                calculatorBtnContainer.setVisibility(View.GONE);
            }
            paniniKeypadButton.setVisibility(View.VISIBLE);
            settingsContainer.setVisibility(View.VISIBLE);
            speechToTextButton.setVisibility(View.VISIBLE);
			// Empties the shared WordSuggester list when it exists.
			if(WordSuggester.suggestions!=null) {
				WordSuggester.suggestions.clear();
			}
			System.gc();
        } else {
            gifViewButton.setVisibility(View.GONE);
            calculatorBtnContainer.setVisibility(View.GONE);
            settingsContainer.setVisibility(View.GONE);
            speechToTextButton.setVisibility(View.GONE);
			paniniKeypadButton.setVisibility(GONE);
        }
        // Reads up to ten characters before the cursor. Any text there makes the sticker button a
        // candidate; an empty field passes GONE, which hides it.
        final CharSequence beforeText = LatinIME.instance.inputLogic.getTextBeforeCursor(10,1);
		if (beforeText != null && beforeText.length() > 0) {
			setStickerButtonVisibility(View.VISIBLE);
		} else {
			setStickerButtonVisibility(View.GONE);
		}
        // Returns the strip to its start so the first new word is visible.
        this.suggestionScrollView.scrollTo(0, 0);
    }

    /**
     * The requested visibility is applied only when the current editor accepts a MIME type that
     * matches one of the first five entries of AdFreeState.stickerApps, ignoring case. Otherwise
     * the button is always hidden. With no IME instance or no declared types, it is hidden. The
     * loop needs stickerApps to hold at least five entries.
     */
    public final void setStickerButtonVisibility(int visibility)
    {
        String[] mimeTypes;
        if (LatinIME.instance != null) {
            mimeTypes = EditorInfoCompat.getContentMimeTypes(LatinIME.instance.getCurrentInputEditorInfo());
        } else {
            mimeTypes = null;
        }
        boolean takesStickers = false;

        if(mimeTypes != null) {
            if (mimeTypes.length != 0) {
                // The labelled break leaves both loops at the first match, because one match is
                // enough.
                outerloop:
                for (int j = 0; j < 5; j++) {
                    for (int i = 0; i < mimeTypes.length; i++) {
                        if (AdFreeState.stickerApps[j].equalsIgnoreCase(mimeTypes[i])) {
                            takesStickers = true;
                            break outerloop;
                        }
                    }
                }
            }
        }
        if (takesStickers)
        {
            if(getStickerBtn() !=null)
            {
                getStickerBtn().setVisibility(visibility);
            }
        } else {
            if(getStickerBtn() !=null) {
                getStickerBtn().setVisibility(View.GONE);
            }
        }
    }


	/**
	 * Inflates a new layout on every call through the static layoutInflater and returns its
	 * hintTitleText child, so it needs the constructor to have set that inflater first.
	 */
	public HintPreviewView getHintPreviewView()
	{		View previewLayout = layoutInflater.inflate(R.layout.to_capital_suggestion, null);
		return previewLayout.findViewById(R.id.hintTitleText);
	}

	public void setMoreSuggestionsHeight(final int remainingHeight) {}

	/**
	 * The show button toggles the grid popup: a closed popup is refilled and opened under the
	 * tapped view, and an open one is dismissed. The close button resets the show button's icon
	 * and dismisses. Other ids are ignored.
	 */
	@Override
	public void onClick(final View view) {
        int id = view.getId();
        if (id != R.id.show_suggestion_popup) {
            if (id == R.id.close_suggestion_popup) {
                showSuggestionsButton.setImageDrawable(collapseIcon);
                if (moreSuggestionsPopup.isShowing()) {
                    moreSuggestionsPopup.dismiss();
                }
            }
        } else if (!moreSuggestionsPopup.isShowing()) {
            if (view instanceof ImageView) {
               ((ImageView) view).setImageDrawable(expandIcon);
            }

            // The grid is cleared first so the pooled views can be added again and no stale words
            // remain.
            this.moreSuggestionsContainer.removeAllViews();

            // Stops at the smaller of the word count and the pool size. For example, 30 words with
            // 101 pooled views give 30 grid items.
            for (int index = 0; index < suggestionWords.size() && index < moreSuggestionViews.size(); index++) {
                ViewGroup moreItemParent = moreSuggestionViews.get(index);
                TextView moreSuggestion = moreItemParent.findViewById(R.id.suggestion_text);
                moreSuggestion.setText(suggestionWords.get(index).word);
                moreSuggestion.setTag(R.string.label_wait_key, getHintPreviewView());
                moreSuggestion.setTag(suggestionWords.get(index));
                moreItemParent.setTag(suggestionWords.get(index));
                moreSuggestion.setBackground(keyBackground.getConstantState().newDrawable());
                moreSuggestion.setTextColor(textColor);
                moreSuggestion.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                moreItemParent.setLayoutParams(params);
                moreSuggestionsContainer.addView(moreItemParent);

                moreItemParent.setOnClickListener(clickListener);
                moreSuggestion.setOnClickListener(clickListener);

                moreItemParent.setTag(moreSuggestion.getTag(R.string.label_wait_key));
            }
            // Anchors the popup just below the tapped button.
            moreSuggestionsPopup.showAsDropDown(view);

        } else {
            moreSuggestionsPopup.dismiss();
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(collapseIcon);
            }
        }

	}

	/**
	 * Returns false, so a long press is not consumed here.
	 */
	@Override
	public final boolean onLongClick(final View view) {
		return false;
	}

	/**
	 * All popups are dismissed on a configuration change such as rotation, because their sizes
	 * were set from the screen and keyboard height at construction.
	 */
	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        if (stickerPopup != null) {
            stickerPopup.dismiss();
        }
        if (moreSuggestionsPopup != null) {
            moreSuggestionsPopup.dismiss();
        }
        if(LayoutLauncher.popup!=null)
        {
            LayoutLauncher.popup.dismiss();
        }
	}



	/**
	 * Every id looked up here must exist in the inflated layout, since the calls that follow use
	 * the views without null checks. The static fields take the views of the last inflated strip.
	 * The theme is applied last, after the popup content and children exist.
	 */
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		paniniKeypadButton = findViewById(R.id.openPaniniKeypadBtn);
        suggestionStripContainer = findViewById(R.id.suggestionStripParent);
        textStickerButton = findViewById(R.id.textStickerBtn);
        speechToTextButton = findViewById(R.id.speechTotextBtn);
        gifViewButton = findViewById(R.id.gif_view_click);
        showSuggestionsButton = findViewById(R.id.show_suggestion_popup);
        calculatorButton = findViewById(R.id.calculatorBtn);
        settingLogoButton = findViewById(R.id.setting_logo_Btn);
        settingsContainer = findViewById(R.id.settingsParent);
        calculatorBtnContainer  = findViewById(R.id.calculatorBtnParent);
		suggestionScrollView = findViewById(R.id.suggestionStripScrollView);

        textStickerButton.setImageDrawable(textStickerIcon);
        speechToTextButton.setImageDrawable(speechIcon);
        gifViewButton.setImageDrawable(gifIcon);
        showSuggestionsButton.setImageDrawable(collapseIcon);
        calculatorButton.setImageDrawable(calculatorIcon);
        settingLogoButton.setImageDrawable(settingsIcon);
        this.paniniKeypadButton.setBackground(keyBackground);
        this.textStickerButton.setOnClickListener(clickListener);
        this.speechToTextButton.setOnClickListener(clickListener);
        this.gifViewButton.setOnClickListener(clickListener);
		settingLogoButton.setOnClickListener(clickListener);
        this.calculatorButton.setOnClickListener(clickListener);
        this.paniniKeypadButton.setOnClickListener(clickListener);
        showSuggestionsButton.setOnClickListener(this);

		applyThemeBackground();
	}
	/**
	 * Creates the shared preferences on first use, then rereads the calculator flag each time
	 * visibility changes, so a changed setting takes effect the next time the strip is shown.
	 */
	@Override
	public final void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		Context context = appContext;
		if (AppPrefs.preferences == null) {
			AppPrefs.preferences = PreferencesFactory.getPreferences(context);
		}
		showCalculatorIcon = AppPrefs.preferences.getBoolean("hide_clc_icon_from_keyboard", false);
		// The calculator container is visible exactly when showCalculatorIcon is true.
		// updateSuggestions applies the same rule.
		if (showCalculatorIcon) {
			calculatorBtnContainer.setVisibility(View.VISIBLE);
		} else {
			calculatorBtnContainer.setVisibility(View.GONE);
		}
		invalidate();
	}


	public void setTextColorAutoCorrect(final TextView v) {

	}

    public void setTextColorSuggested(final TextView v) {

	}


    /**
     * Stores the color for later fills and recolors the keypad button at once. Words already shown
     * keep their old color until the next updateSuggestions or popup refill. Needs onFinishInflate
     * to have bound the button.
     */
    public void setTextColor(int textColor) {
    	this.textColor = textColor;
        this.paniniKeypadButton.setTextColor(textColor);

    }


}
