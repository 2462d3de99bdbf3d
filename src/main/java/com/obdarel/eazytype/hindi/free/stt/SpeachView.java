/*
 * Shows a voice-typing panel in the keyboard area, with a mic button that starts speech
 * recognition through the shared VoiceController, a language button that picks the hi-IN or en-IN
 * locale, spacebar, enter and cancel keys, and a popup of more suggestions. The constructor builds
 * pools of 101 suggestion item views and fills the static popup. onFinishInflate then binds the
 * child views, creates the VoiceController singleton if none exists, and applies the theme's
 * drawables and text color, so onClick depends on both having run. Recognized text passed to
 * commitRecognizedText is committed through LatinIME's text controller. Status strings are posted
 * as Message objects to messageHandler. The RECORD_AUDIO permission decides whether the mic area
 * or the permission button is shown, both at inflate and on every visibility change.
 */
package com.obdarel.eazytype.hindi.free.stt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.AdFreeState;

import click.RepeatingTouchListener;
import app.input.click.SuggestionActionListener;

import app.alvaren.CursorDeleteClickListener;
import app.alvaren.CursorTextClickListener;
import app.alvaren.PromoMessageClickListener;
import app.alvaren.VoiceController;

import app.keyboard.view.KeyboardTheme;
import app.keyboard.view.KeyboardController;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.flexbox.FlexboxLayout;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.SpeechToTextActivity;
import com.obdarel.eazytype.hindi.free.stt.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;


import android.view.ContextThemeWrapper;

import app.model.Suggestion;

import textinput.TextInputController;

import layout.WrapContentFlexParams;

import androidx.core.content.ContextCompat;

import speech.TtsInitListener;
import speech.SpeechRecognizerController;

import tts.TtsEngine;

/**
 * One onClick handles every click registered in this class and tells them apart by view id; the
 * popup's close view is also routed here.
 */
public class SpeachView extends LinearLayout implements View.OnClickListener {
    public final boolean enabled;
    public Button languageToggleButton, voiceToTextButton;
    /**
     * Pool of 101 item views that onClick reuses to fill the popup, so the popup can never show
     * more than 101 suggestions.
     */
    public final ArrayList popupSuggestionViews;
    /**
     * Static, so it is shared by all instances; each constructor points it at the flexbox of the
     * popup content it just inflated.
     */
    public static FlexboxLayout moreSuggestionsContainer;
    public View enterButton;
    public View spacebarButton;
    public static View closeSuggestionPopupView;
    /**
     * A single PopupWindow shared by all instances. The first constructor creates it, and later
     * ones only replace its content view.
     */
    public static PopupWindow suggestionPopup;
    public final String statusMessage;
    public TextView cancelSpeechButton;
    public TextView shareExperienceText;
    public TextView tapToSpeakText;
    public ViewGroup micIconContainer, deleteButtonParent;
    public ImageView micImageButton;
    public final String listeningMessage;
    public final String permissionText;
    /**
     * Filled by populateSuggestions with 101 views showing "&"; the size check there keeps it from
     * being filled twice.
     */
    public final ArrayList placeholderViews;
    public final int suggestionPadding;
    public VoiceController voiceController;

    public final Drawable popupOpenIcon;
    public final Drawable deleteIcon;
    /**
     * onClick uses this as a template, copying it through getConstantState().newDrawable() for
     * each popup item, because one Drawable instance can't back several views. onFinishInflate
     * also sets it directly on the language and delete buttons.
     */
    public final Drawable suggestionBackground;
    public static Drawable popupClosedIcon;
    public ImageView deleteButton;

    /**
     * Keeps its default value until onFinishInflate reads the theme's keyTextColor; the final
     * setTextColor calls there apply the themed value.
     */
    public int textColor;
    public Drawable idleMicIcon;
    public Drawable listeningMicIcon;
    public final String shareExperienceLabel;
    /**
     * Static source list for the popup. Nothing in this class adds to it, so the popup shows
     * whatever entries other code has placed here, up to the pool size.
     */
    public static final ArrayList sharedSuggestions = new ArrayList();
    public ImageView targetAppIcon;
    public final String emptyResultText;
    /**
     * Receives Message objects whose obj is the status string to display.
     */
    public final SpeechStatusHandler messageHandler;
    public SpeechProgressView progressView;
    public final SuggestionActionListener suggestionClickListener;
    public Context context;

    /**
     * Runs only while the pool is empty, so the second call at the end of the constructor adds
     * nothing. Each of the 101 views (i runs from 0 to 100 inclusive) gets a Suggestion tag whose
     * word is "&" and sends taps to suggestionClickListener.
     */
    public final void populateSuggestions() {

        if (this.placeholderViews.size() <= 0) {
            ViewGroup childView;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i <= 100; i++) {
                childView = (ViewGroup) inflater.inflate(R.layout.suggestion_item, null);
                TextView textView=childView.findViewById(R.id.suggestion_text);
                if(i==0) {
                    textView.setTextColor(textColor);
                }else{
                    textView.setTextColor(textColor);
                }
                Suggestion suggestion=new Suggestion();
                suggestion.word = "&";
                textView.setText("&");
                textView.setTag(suggestion);
                this.placeholderViews.add(childView);
                textView.setOnClickListener(this.suggestionClickListener);
            }
        }
    }

    public SpeachView(Context context, AttributeSet attributeSet) {
        // Passes keyboardViewStyle as the default style attribute, so attributes missing from the
        // layout come from the keyboard's style.
        super(context, attributeSet, R.attr.keyboardViewStyle);
        enabled = true;
        popupSuggestionViews = new ArrayList<>();
        placeholderViews = new ArrayList<>();
        suggestionPadding = AdFreeState.dpToPx(10);

        statusMessage="వాయిస్ టైపింగ్ ప్రారంభించడానికి బటన్\u200cపై క్లిక్ చేయండి.";

        listeningMessage="సంభాషణ ప్రారంభించు..";
        permissionText = "అనుమతించు..";
        shareExperienceLabel="మీ అనుభవాన్ని పంచుకోండి..";
        emptyResultText="అర్థం కాలేదు దయచేసి మళ్లీ మాట్లాడండి.";
        messageHandler = new SpeechStatusHandler(this);
        suggestionClickListener = new SuggestionActionListener(7, this);
        this.context = context;
        populateSuggestions();
        // Both arrays are resolved with keyboardViewStyle and the given default styles, and are
        // recycled right after the four drawables are read, because a TypedArray can't be used
        // once it is recycled.
        TypedArray stripAttrs =  getContext().obtainStyledAttributes(attributeSet, R.styleable.SuggestionStripView, R.attr.keyboardViewStyle, R.style.SuggestionStripView);
        TypedArray keyboardViewAttrs = getContext().obtainStyledAttributes(attributeSet, R.styleable.KeyboardView, R.attr.keyboardViewStyle, R.style.KeyboardView);
        this.popupOpenIcon = stripAttrs.getDrawable(2);
        this.deleteIcon = stripAttrs.getDrawable(5);
        this.suggestionBackground = keyboardViewAttrs.getDrawable(1);
        popupClosedIcon = stripAttrs.getDrawable(1);

        stripAttrs.recycle();
        keyboardViewAttrs.recycle();

        LayoutInflater inflater= (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Content of the shared suggestion popup: a delete control, a close control and the
        // flexbox that onClick fills.
        ViewGroup containerView = (ViewGroup) inflater.inflate(R.layout.expend_suggestions, null);
        ImageView deleteView= containerView.findViewById(R.id.expendSuggestionsDeleteBtn);
        Drawable drawable = this.deleteIcon;
        // If the strip style gives no delete drawable, the layout's own image stays.
        if (drawable != null) {
            deleteView.setImageDrawable(drawable);
        }
        deleteView.setOnTouchListener(new RepeatingTouchListener(new CursorTextClickListener()));
        closeSuggestionPopupView =  containerView.findViewById(R.id.close_suggestion_popup);
        closeSuggestionPopupView.setOnClickListener(this);
        closeSuggestionPopupView.setBackgroundColor(Color.RED);

        // LatinIME.instance must already exist on the first construction, because it becomes the
        // popup's context.
        if (suggestionPopup == null) {
            suggestionPopup = new PopupWindow(LatinIME.instance);
        }
        suggestionPopup.setContentView(containerView);
        moreSuggestionsContainer = containerView.findViewById(R.id.moreSuggestionsContents);
        // The popup takes this view's background as it is at construction time. onFinishInflate
        // later gives the view a themed background but does not change the popup's.
        containerView.setBackground(getBackground());
        suggestionPopup.setContentView(containerView);

        LayoutInflater itemInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup childLayout;
        // Second pool of 101 views for the popup. The dashed text and tag are overwritten in
        // onClick before an item is added to the popup.
        for (int i = 0; i <= 100; i++)  {
             childLayout = (ViewGroup) itemInflater.inflate(R.layout.suggestion_item, null);

            TextView textView = childLayout.findViewById(R.id.suggestion_text);
            if(i==0)
            {

                textView.setTextColor(textColor);
            }
            else{
                textView.setTextColor(textColor);
            }
            Suggestion suggestion = new Suggestion();
            suggestion.word = "----------------------------------------";
            textView.setText("----------------------------------------");
            textView.setTag(suggestion);
            this.popupSuggestionViews.add(childLayout);
            textView.setOnClickListener(this.suggestionClickListener);
        }
        this.context = context;
        populateSuggestions();
    }

    /**
     * Restores the idle mic icon and posts statusMessage first, so the panel leaves the listening
     * state whatever the result. An empty result is only answered by speaking emptyResultText, and
     * nothing is committed.
     */
    public final void commitRecognizedText(String str) {
        micImageButton.setImageDrawable(idleMicIcon);
        Message message = new Message();
        message.obj = statusMessage;
        messageHandler.sendMessage(message);

        InputConnection connection;
        KeyboardController keyboardController;
        if (str.isEmpty()) {
            voiceController.say(emptyResultText);
            return;
        }
        TextInputController textInputController = LatinIME.textController;

        // If LatinIME has no text controller, the result is dropped without any feedback.
        if (textInputController != null) {
            textInputController.commitText(str);
            if (LatinIME.instance != null) {
                connection = LatinIME.instance.getCurrentInputConnection();
            } else {
                connection = null;
            }

            if (connection != null) {
                // Reads one character on each side of the cursor after the commit. For example,
                // committing "ok" into an empty field leaves "k" before the cursor, so the sticker
                // button becomes visible. If both reads are null or empty, the button is left as
                // it was.
                CharSequence charSequenceBeforeCursor = connection.getTextBeforeCursor(1, 0);
                CharSequence charSequenceAfterCursor = connection.getTextAfterCursor(1, 0);
                if (charSequenceBeforeCursor != null && charSequenceBeforeCursor.length() > 0 || charSequenceAfterCursor != null && charSequenceAfterCursor.length() > 0) {
                    keyboardController = LatinIME.keyboardController;
                    if (keyboardController != null) {
                        keyboardController.suggestionStrip.setStickerButtonVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Held so that every failure path of the mic branch can put the idle status text back.
        String defaultLabel = statusMessage;
        int id= view.getId();
        if (id == R.id.langToggleBtn) {

            // A label reading "hindi" in any case switches to "English" and sets hi-IN; any other
            // label switches to "Hindi" and sets en-IN.
            if (languageToggleButton.getText().toString().toLowerCase().equals("hindi")) {
                languageToggleButton.setText("English");
                voiceController.setLocale(new Locale("hi", "IN"));
            } else {
                languageToggleButton.setText("Hindi");
                voiceController.setLocale(new Locale("en", "IN"));
            }
            return;
        }
        if (id == R.id.enableVoiceToTextBtn) {
            Intent intent = new Intent(getContext(), SpeechToTextActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context such as the
            // input method service; SINGLE_TOP reuses the activity if it is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("start_from_speech_view", true);
            LatinIME.instance.startActivity(intent);
            return;
        }

        if (id != R.id.cancel_speech_view_btn) {
            if (id == R.id.spacebar_speech_view_btn) {
                // Spacebar and enter commit straight through LatinIME.textController and leave the
                // mic, locale and popup state untouched.
                LatinIME.textController.commitText(" ");
            } else if (id == R.id.enter_speech_view_btn) {
                LatinIME.textController.commitText("\n");
            } else {
                if(id== R.id.mic_imageBtn) {

                    if (voiceController != null) {
                        // The locale is set from the label again on every mic tap, so recognition
                        // follows the label as it reads now.
                        String text = languageToggleButton.getText().toString();
                        if (text.toLowerCase().equals("hindi")) {
                            voiceController.setLocale(new Locale("hi", "IN"));
                        }
                        else {
                            voiceController.setLocale(new Locale("en", "IN"));
                        }

                        try {
                            micImageButton.setImageDrawable(listeningMicIcon);
                            Message message = new Message();
                            message.obj = listeningMessage;
                            messageHandler.sendMessage(message);
                            // Stops any speech still playing before listening starts. The cast
                            // expects voiceController.state to be a TtsEngine; a
                            // ClassCastException would land in the generic catch below.
                            TextToSpeech textToSpeech = (TextToSpeech) ((TtsEngine) voiceController.state).textToSpeech;
                            if (textToSpeech != null) {
                                textToSpeech.stop();
                            }

                            voiceController.startListening(progressView, this);
                        } catch (SpeechRecognitionNotAvailable e) {
                            e.printStackTrace();
                            voiceController.say("speechRecognitionNotAvailable : " + "Speech To Text not available on this device.");
                            Message message = new Message();
                            message.obj = defaultLabel;
                            messageHandler.sendMessage(message);
                        } catch (GoogleVoiceTypingDisabledException e) {
                            e.printStackTrace();
                            voiceController.say("GoogleVoiceTypingDisabledException : " + "Speech To Text not available on this device.");
                            Message message = new Message();
                            message.obj = defaultLabel;
                            messageHandler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message message = new Message();
                            message.obj = defaultLabel;
                            messageHandler.sendMessage(message);
                        }
                    }
                }else {
                    int clickedId = view.getId();
                    // Works as a toggle: a closed popup is filled and shown below the tapped view,
                    // and an open one is dismissed with the icon reset to popupClosedIcon.
                    if (clickedId == R.id.show_suggestion_popup) {
                        if (!suggestionPopup.isShowing()) {
                            if ((view instanceof ImageView)) {
                                ((ImageView) view).setImageDrawable(this.popupOpenIcon);
                            }
                            // Detaches the pooled views first, because addView throws
                            // IllegalStateException for a child that still has a parent.
                            moreSuggestionsContainer.removeAllViews();
                            int index = 0;
                            // Fill the popup with as many suggestions as there are prepared item views
                            while (true) {
                                // Stops at the shorter list. With 5 shared suggestions and 101
                                // pooled views, indices 0 to 4 are filled and then the popup is
                                // shown; with no suggestions it opens empty.
                                if ((index < sharedSuggestions.size()) && (index < this.popupSuggestionViews.size())) {
                                    ViewGroup suggestionItem = (ViewGroup) this.popupSuggestionViews.get(index);
                                    TextView suggestionTextView = suggestionItem.findViewById(R.id.suggestion_text);
                                    suggestionTextView.setText(((Suggestion) sharedSuggestions.get(index)).word);
                                    suggestionTextView.setTag(sharedSuggestions.get(index));
                                    suggestionItem.setTag(sharedSuggestions.get(index));

                                    // Each item gets its own copy of the background, so a state
                                    // change such as pressing one item does not show on the
                                    // others.
                                    suggestionTextView.setBackground(this.suggestionBackground.getConstantState().newDrawable());
                                    suggestionTextView.setTextColor(textColor);
                                    suggestionTextView.setPadding(this.suggestionPadding, 0, this.suggestionPadding, 0);
                                    suggestionItem.setLayoutParams(new WrapContentFlexParams());

                                    moreSuggestionsContainer.addView(suggestionItem);
                                    suggestionItem.setOnClickListener(this.suggestionClickListener);
                                    suggestionTextView.setOnClickListener(this.suggestionClickListener);
                                    suggestionItem.setTag(suggestionTextView.getTag());
                                    index++;

                                } else {
                                    suggestionPopup.showAsDropDown(view);
                                    break;
                                }
                            }
                        } else {
                            suggestionPopup.dismiss();
                            if ((view instanceof ImageView)) {
                                ((ImageView) view).setImageDrawable(popupClosedIcon);
                                return;
                            }
                            return;
                        }
                    } else if (clickedId == R.id.close_suggestion_popup) {
                        if (suggestionPopup.isShowing())
                            suggestionPopup.dismiss();
                    }
                }
            }
        } else {
            // Cancel leaves voice typing by loading the keyboard id last saved under
            // current_keyboard_id in that preferences file, or 9 if none is saved.
            int keyboardId = getContext().getSharedPreferences("com.obdarel.eazytype.hindi_preferences", Context.MODE_PRIVATE).getInt("current_keyboard_id", 9);
            LatinIME.keyboardController.loadKeyboard(keyboardId);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.languageToggleButton =  this.findViewById(R.id.langToggleBtn);
        this.voiceToTextButton = this.findViewById(R.id.enableVoiceToTextBtn);
        this.cancelSpeechButton = this.findViewById(R.id.cancel_speech_view_btn);
        this.micImageButton = this.findViewById(R.id.mic_imageBtn);
        this.deleteButtonParent= this.findViewById(R.id.deleteButtonParent);
        this.deleteButton= this.findViewById(R.id.deleteButton);
        this.shareExperienceText= this.findViewById(R.id.sharaExperience);
        this.targetAppIcon= this.findViewById(R.id.targateAppIcon);
        this.tapToSpeakText= this.findViewById(R.id.tap_toSpeak_instruction);
        this.micIconContainer= this.findViewById(R.id.micIconParentLayout);

        Drawable drawable = this.suggestionBackground;

        // These backgrounds are replaced further down by the theme's keyBackground and delete
        // icon.
        languageToggleButton.setBackground(drawable);
        deleteButton.setBackground(drawable);
        deleteButton.setImageDrawable(null);
        languageToggleButton.setBackground(drawable);
        voiceToTextButton.setTextColor(textColor);
        int padding = AdFreeState.dpToPx(10);
        languageToggleButton.setPadding(padding,0,padding,0);
        languageToggleButton.setTextColor(this.textColor);
        this.languageToggleButton.setOnClickListener(this);
        this.voiceToTextButton.setOnClickListener(this);
        this.cancelSpeechButton.setOnClickListener(this);
        this.micImageButton.setOnClickListener(this);
        this.shareExperienceText.setText(this.shareExperienceLabel);
        this.targetAppIcon.setOnClickListener(new PromoMessageClickListener());

        // VoiceController is a process-wide singleton. It is built only when missing, with a
        // TtsEngine on the default locale, the music stream and an empty pending map; later views
        // reuse it along with the context it was first given.
        VoiceController voiceController = VoiceController.instance;
        Context context = this.context;
        if (voiceController == null) {
            TtsInitListener ttsInitListener = new TtsInitListener();
                SpeechRecognizerController recognizerController = new SpeechRecognizerController();
            TtsEngine ttsEngine = new TtsEngine();
            ttsEngine.locale = Locale.getDefault();
            ttsEngine.streamType = AudioManager.STREAM_MUSIC;
            ttsEngine.pendingUtterances = new HashMap();
            VoiceController.instance = new VoiceController(context, ttsInitListener, recognizerController, ttsEngine);
        }
        this.voiceController = VoiceController.instance;

        // The starting locale follows the layout's label text: "hindi" gives hi-IN, and anything
        // else gives en-IN.
        String text = this.languageToggleButton.getText().toString();
        if (text.toLowerCase().equals("hindi")) {
            this.voiceController.setLocale(new Locale("hi", "IN"));
        }
        else {
            this.voiceController.setLocale(new Locale("en", "IN"));
        }



        ViewGroup deleteParent = this.deleteButtonParent;
        CursorDeleteClickListener cursorDeleteClickListener = new CursorDeleteClickListener();
        // Delete on the panel works through touch events on the parent via RepeatingTouchListener,
        // not through onClick.
        deleteParent.setOnTouchListener(new RepeatingTouchListener(cursorDeleteClickListener));

        this.tapToSpeakText.setText(this.statusMessage);
        // A granted permission shows the mic; otherwise the mic area is hidden and the
        // permission button is shown. onVisibilityChanged repeats this check.
        int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.RECORD_AUDIO");

        if (permission == PackageManager.PERMISSION_GRANTED) {
            this.micIconContainer.setVisibility(View.VISIBLE);
            this.voiceToTextButton.setVisibility(View.GONE);
        } else {
            this.micIconContainer.setVisibility(View.GONE);
            this.voiceToTextButton.setVisibility(View.VISIBLE);
            this.voiceToTextButton.setText(this.permissionText);
        }
        this.progressView= findViewById(R.id.progress);

        /** Spacebar & Enter button */
        spacebarButton = findViewById(R.id.spacebar_speech_view_btn);
        enterButton = findViewById(R.id.enter_speech_view_btn);

        spacebarButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);

        Resources resources = getResources();
        float defaultKeyboardHeight = resources.getDimension(R.dimen.config_default_keyboard_height);
        float stripHeight = resources.getDimension(R.dimen.config_suggestions_strip_height);
        // The width matches the parent; the height is given as 0.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // Resolves the current theme's keyboardViewStyle to a style resource and reads seven
        // attributes from it. The indices below follow the array order: 0 background, 1
        // keyBackground, 2 iconDeleteKey, 3 keyTextColor, 4 iconSpeechToTextMic, 5
        // iconShareExperience, 6 iconSpeechToTextMicDisabled.
        KeyboardTheme historyBackListener=KeyboardTheme.get(getContext());

            int[] themeAttrs = {R.attr.keyboardViewStyle};
            Resources.Theme themeResources = new ContextThemeWrapper(context, historyBackListener.themeId).getTheme();
        TypedArray  styleAttributes = themeResources.obtainStyledAttributes(historyBackListener.themeId, themeAttrs);
        int resourceId = styleAttributes.getResourceId(0, 0);
        styleAttributes.recycle();
            TypedArray keyboardAttrs = new ContextThemeWrapper(context, resourceId).getTheme().obtainStyledAttributes(resourceId, new int[]{android.R.attr.background, R.attr.keyBackground, R.attr.iconDeleteKey, R.attr.keyTextColor, R.attr.iconSpeechToTextMic, R.attr.iconShareExperience, R.attr.iconSpeechToTextMicDisabled});
            Drawable background = null;
            try {
                // If index 0 holds no resource, getResourceId returns 0 and getDrawable throws.
                // The catch then builds a ColorDrawable from the color value at that index.
                background = context.getResources().getDrawable(keyboardAttrs.getResourceId(0, 0));
                if (background != null) {
                    // Size the background to cover the keyboard and the area above it
                    int[] screenSize = AdFreeState.getScreenSize(getContext());
                    int keyboardHeight = 0;
                    int width = screenSize[0];
                    KeyboardController keyboardController = LatinIME.keyboardController;
                    View keyboardViewParent = keyboardController.keyboardViewParent;
                    int adHeight = 0;
                    if (keyboardViewParent != null) {
                        int measuredHeight = keyboardViewParent.getMeasuredHeight();
                        // Falls back to getHeight when a view has not been measured. For example,
                        // a keyboard parent measured at 0 but laid out at 600 px, with an ad
                        // container measured at 150 px, gives bounds 0, 0, screen width, 750. A
                        // null keyboardViewParent leaves the height at 0.
                        int height = measuredHeight <= 0 ? keyboardController.keyboardViewParent.getHeight() : measuredHeight;
                        int adMeasuredHeight = keyboardController.adContainerParent.getMeasuredHeight();
                        adHeight = adMeasuredHeight <= 0 ? keyboardController.adContainerParent.getHeight() : adMeasuredHeight;
                        keyboardHeight=height;
                    }
                    background.setBounds(0, 0, width, keyboardHeight+adHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
                int color = keyboardAttrs.getColor(0, 0);
                ColorDrawable colorDrawable = new ColorDrawable();
                colorDrawable.setColor(color);
                background = colorDrawable;
            }
            setBackground(background);
        Resources contextResources = context.getResources();
        // Three separate getDrawable calls give each button its own keyBackground instance instead
        // of one shared Drawable.
        Drawable toggleBackground = contextResources.getDrawable(keyboardAttrs.getResourceId(1, 0));
        Drawable deleteBackground = context.getResources().getDrawable( keyboardAttrs.getResourceId(1, 0));
        Drawable allowBackground = context.getResources().getDrawable(keyboardAttrs.getResourceId(1, 0));
            Drawable deleteKeyIcon = context.getResources().getDrawable(keyboardAttrs.getResourceId(2, 0));
        languageToggleButton.setBackground(toggleBackground);

            voiceToTextButton.setBackground(allowBackground);
            deleteButton.setBackground(deleteBackground);
            deleteButton.setImageDrawable(deleteKeyIcon);
        // The only place textColor is set from the theme; the setTextColor calls at the end of
        // this method apply it.
        this.textColor = context.getResources().getColor(keyboardAttrs.getResourceId(3, 0));
        Drawable idleMic = context.getResources().getDrawable(keyboardAttrs.getResourceId(4, 0));
        Drawable shareIcon = null;
        try {
            // A missing share icon is tolerated: shareIcon stays null and targetAppIcon keeps the
            // layout's image.
            shareIcon = context.getResources().getDrawable( keyboardAttrs.getResourceId(5, 0));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
            Drawable listeningMic = context.getResources().getDrawable(keyboardAttrs.getResourceId(6, 0));
            // Recycled only after the last index, 6, has been read.
            keyboardAttrs.recycle();
        if (shareIcon != null) {
            this.targetAppIcon.setImageDrawable(shareIcon);
        }
            // Gives both mic drawables the same 72 dp square bounds; onClick and
            // commitRecognizedText switch between them.
            int micSize =AdFreeState.dpToPx(72);
            idleMic.setBounds(0, 0, micSize, micSize);
            listeningMic.setBounds(0, 0, micSize, micSize);
        this.idleMicIcon = idleMic;
        this.listeningMicIcon = listeningMic;

        this.micImageButton.setImageDrawable(idleMic);
        languageToggleButton.setTextColor(textColor);
        voiceToTextButton.setTextColor(textColor);
        this.shareExperienceText.setTextColor(textColor);
        this.tapToSpeakText.setTextColor(textColor);
        }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.RECORD_AUDIO");
        if (permission == PackageManager.PERMISSION_GRANTED) {
            this.micIconContainer.setVisibility(View.VISIBLE);
           this.voiceToTextButton.setVisibility(View.GONE);
        } else {
            this.micIconContainer.setVisibility(View.GONE);
            this.voiceToTextButton.setVisibility(View.VISIBLE);
            this.voiceToTextButton.setText(this.permissionText);
        }

        // inputType is compared whole, not masked, so the share row is shown only when the value
        // is exactly 64; any other value, including one with extra flag bits, hides it.
        if(LatinIME.instance.getCurrentInputEditorInfo().inputType!= 64) {
            findViewById(R.id.sharaExperienceParent).setVisibility(GONE);
        } else {
            findViewById(R.id.sharaExperienceParent).setVisibility(VISIBLE);
        }
    }

}
