/*
 * Follows one touch at a time. ACTION_DOWN takes the key nearest the point through proximityInfo;
 * moves and further pointers are ignored, so sliding never changes the key. currentKey holds that
 * key from press until release or closing. Timers are posted on the view itself: longPress after
 * the system long-press timeout, then every REPEAT_INTERVAL while repeating, and dismissPreview
 * after release. setKeyboard must come before drawing or touches matter, as both do nothing while
 * keyboard is null.
 */
package com.android.inputmethod.keyboard;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdarel.eazytype.hindi.free.R;

import app.keyboard.view.Key;
import app.keyboard.view.Keyboard;
import app.keyboard.view.KeyboardActionListener;
import app.keyboard.view.KeyboardId;
import app.keyboard.view.StateSet;
import engine.KeyLabelCache;
import engine.KeyPreviewParams;
import layout.KeyDrawParams;
import layout.KeyVisualAttributes;
import layout.PopupKeySpec;

/**
 * Draws the current Keyboard and turns touches into key input for its KeyboardActionListener:
 * onPressKey when a key goes down, then onCodeInput (onTextInput for a text key, code -4) and
 * onReleaseKey when it comes up. A key held past the long-press timeout shows its popup keys in a
 * row above it, or, without popup keys, repeats its code until it comes up. The look comes from
 * the style that ?attr/keyboardViewStyle names (default R.style.KeyboardView).
 */
public class MainKeyboardView extends View {
    /** Alpha of a disabled key. */
    private static final int DISABLED_ALPHA = 96;
    /** Milliseconds between the repeats of a held key. */
    private static final int REPEAT_INTERVAL = 50;

    /**
     * Read on every press for the preview's enabled flag, its animation and its dismiss delay.
     */
    public final KeyPreviewParams keyPreviewParams = new KeyPreviewParams();
    /**
     * Set again by each setKeyboard call. It is null when the keyboard has no space key, and the
     * language label and its fade then affect no key.
     */
    public Key spaceKey;
    /** Whether there is another input method or subtype to switch to; the space bar then names its language. */
    public boolean hasMultipleImes;
    /**
     * Calls setLanguageOnSpacebarAnimAlpha by reflection on the property name, so that setter's
     * name must stay as it is for the fade to work.
     */
    public final ObjectAnimator languageFadeAnimator;
    /**
     * Current alpha of the space bar's language label, 0 to 255, which drawKey scales into the
     * key's alpha.
     */
    public int languageAlpha = 255;
    /**
     * Read once when the animator is built, so a later change does not move the fade's end value.
     */
    public int languageFinalAlpha = 128;

    private Keyboard keyboard;
    /**
     * Starts as the empty listener, so touches before setKeyboardActionListener report to nothing.
     */
    private KeyboardActionListener listener = KeyboardActionListener.emptyListener;
    private final int keyTextColor;
    private final int keyHintColor;
    private final Drawable keyBackground;
    private final Drawable spacebarBackground;
    private final KeyVisualAttributes styleAttributes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Key currentKey;
    private PopupWindow previewPopup;
    private TextView previewText;
    /**
     * Both method references are made once, so removeCallbacks can match the very Runnable
     * instances that were posted.
     */
    private final Runnable dismissPreview = this::dismissPreview;
    private final Runnable longPress = this::onLongPress;
    private PopupWindow popupKeysWindow;
    // the held key has shown its popup keys or repeated: its release types nothing more
    private boolean keyHeld;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.keyboardViewStyle);
    }

    public MainKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Style values come first from the XML attributes, then the theme's keyboardViewStyle,
        // then R.style.KeyboardView.
        super(context, attrs, defStyleAttr, R.style.KeyboardView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardView, defStyleAttr, R.style.KeyboardView);
        keyTextColor = a.getColor(R.styleable.KeyboardView_keyTextColor, Color.BLACK);
        keyHintColor = a.getColor(R.styleable.KeyboardView_keyHintColor, Color.GRAY);
        keyBackground = a.getDrawable(R.styleable.KeyboardView_keyBackground);
        spacebarBackground = a.getDrawable(R.styleable.KeyboardView_spacebarBackground);
        a.recycle();
        TypedArray visual = context.obtainStyledAttributes(attrs, R.styleable.Keyboard_Key, defStyleAttr, R.style.KeyboardView);
        // Style-level key attributes, which drawParams layers with the keyboard's and the key's
        // own.
        styleAttributes = KeyVisualAttributes.newInstance(visual);
        visual.recycle();
        // The language name shows in full on a new subtype, then fades to languageFinalAlpha.
        languageFadeAnimator = ObjectAnimator.ofInt(this, "languageOnSpacebarAnimAlpha", 255, languageFinalAlpha);
        // The fade holds for 1200 ms, then runs for 500 ms. It is only built here; nothing in this
        // class starts it.
        languageFadeAnimator.setStartDelay(1200);
        languageFadeAnimator.setDuration(500);
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(Keyboard keyboard) {
        // closing runs first to clear the pressed key, timers and popups, whose Key objects belong
        // to the old keyboard.
        closing();
        this.keyboard = keyboard;
        spaceKey = keyboard.getKeyByCode(KeyboardId.CODE_SPACE);
        requestLayout();
        invalidate();
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.listener = listener;
    }

    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    /**
     * Called on each frame of languageFadeAnimator, and only the space key's area is redrawn.
     */
    public void setLanguageOnSpacebarAnimAlpha(int alpha) {
        languageAlpha = alpha;
        invalidateKey(spaceKey);
    }

    public void invalidateKey(Key key) {
        if (key != null) {
            // Key bounds are in keyboard coordinates, so the padding shifts them into view
            // coordinates, matching the translate in onDraw.
            invalidate(key.bounds.left + getPaddingLeft(), key.bounds.top + getPaddingTop(),
                    key.bounds.right + getPaddingLeft(), key.bounds.bottom + getPaddingTop());
        }
    }

    /** Drops the pressed key and the preview, as when the keyboard goes away. */
    public void closing() {
        removeCallbacks(dismissPreview);
        removeCallbacks(longPress);
        dismissPreview();
        dismissPopupKeys();
        if (currentKey != null) {
            currentKey.pressed = false;
            invalidateKey(currentKey);
            currentKey = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The parent's spec may clamp the width, but the height is always the keyboard's plus
        // padding.
        int width = resolveSize(keyboard.width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, keyboard.height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Elements are read as Objects and cast, so every element of keys must be a Key.
        for (Object key : keyboard.keys) {
            drawKey(canvas, (Key) key);
        }
        canvas.restore();
    }

    private KeyDrawParams drawParams(Key key) {
        return new KeyDrawParams(key.height, keyTextColor, keyHintColor)
                .apply(styleAttributes).apply(keyboard.visualAttributes).apply(key.attributes);
    }

    private void drawKey(Canvas canvas, Key key) {
        // A disabled key draws its background and labels at 96/255, about 38 % opacity.
        int alpha = key.enabled ? 255 : DISABLED_ALPHA;
        // Only the left visual inset moves the key, while getAdjustedWidth gives the drawn width.
        int left = key.x + (key.optionalAttributes != null ? key.optionalAttributes.visualInsetsLeft : 0);
        int width = key.getAdjustedWidth();
        // Type 6 uses the space-bar drawable, and the type also indexes StateSet.PRESETS, so it
        // must lie within that table.
        Drawable background = key.backgroundType == 6 ? spacebarBackground : keyBackground;
        StateSet states = StateSet.PRESETS[key.backgroundType];
        // One Drawable is reused for every key, so its state, bounds and alpha are all set again
        // before each draw.
        background.setState(key.pressed ? states.pressedStates : states.states);
        background.setBounds(left, key.top, left + width, key.top + key.height);
        background.setAlpha(alpha);
        background.draw(canvas);
        KeyDrawParams params = drawParams(key);
        String label = key.label;
        // Example: an enabled unlabelled space key with languageAlpha 128 mid-fade draws the
        // language name at alpha 255 × 128 / 255 = 128. If languageLabel returns null, the key
        // draws no text.
        if (label == null && key == spaceKey && hasMultipleImes) {
            label = languageLabel();
            alpha = alpha * languageAlpha / 255;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (label != null) {
            paint.setTypeface(key.getTypeface(params));
            paint.setTextSize(key.getTextSize(params));
            paint.setColor(params.textColor);
            paint.setAlpha(alpha);
            // Centres the glyphs vertically, since ascent is negative. Example: height 60, ascent
            // -22 and descent 6 give a baseline at top + (60 + 22 - 6) / 2 = top + 38.
            float baseline = key.top + (key.height - paint.ascent() - paint.descent()) / 2f;
            canvas.drawText(label, left + width / 2f, baseline, paint);
        }
        // The hint sits a twelfth of the key height in from the top-right corner, and subtracting
        // ascent puts the glyph tops at that margin. Example: height 60 gives a 5 px margin.
        if (key.hasHint()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(key.getHintTextSize(params));
            paint.setColor(params.hintColor);
            paint.setAlpha(alpha);
            float margin = key.height / 12f;
            canvas.drawText(key.hintLabel, left + width - margin, key.top + margin - paint.ascent(), paint);
        }
    }

    /** The space bar's language name, from the subtype of the current keyboard. */
    private String languageLabel() {
        KeyboardId id = keyboard.id;
        // With no subtype the space bar gets no language name.
        if (id.subtype == null || id.subtype.inputMethodSubtype == null) {
            return null;
        }
        return KeyLabelCache.languageLabel(id.subtype.inputMethodSubtype.getLocale());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard == null) {
            return false;
        }
        // The touch point is moved into keyboard coordinates to match key bounds.
        int x = (int) event.getX() - getPaddingLeft();
        int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A null result for a point near no key is ignored by press.
                press(keyboard.proximityInfo.getNearestKey(x, y));
                return true;
            case MotionEvent.ACTION_UP:
                Key key = release();
                if (key != null) {
                    // after a long press the popup keys or the repeats did the typing
                    if (!keyHeld) {
                        if (key.code == KeyboardId.CODE_OUTPUT_TEXT) {
                            listener.onTextInput(key.getOutputText());
                        } else {
                            listener.onCodeInput(key.code, x, false);
                        }
                    }
                    // Sent even when keyHeld suppressed the input, so every onPressKey gets a
                    // matching release.
                    listener.onReleaseKey(key.code, false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                Key cancelled = release();
                // A cancel releases the key without typing it.
                if (cancelled != null) {
                    listener.onReleaseKey(cancelled.code, false);
                }
                return true;
            default:
                // Moves and extra pointers are consumed without effect, so the originally pressed
                // key is still typed on release.
                return true;
        }
    }

    /** Disabled keys (and touches near no key) do nothing. */
    private void press(Key key) {
        // Any new touch closes an open row of popup keys, even one that lands on no key.
        dismissPopupKeys();
        if (key == null || !key.enabled) {
            return;
        }
        currentKey = key;
        // Reset on each press, so an earlier long press cannot suppress this key's input.
        keyHeld = false;
        key.pressed = true;
        invalidateKey(key);
        listener.onPressKey(key.code, 0, 1, true);
        showPreview(key);
        // isLongPressEnabled() is set for keys with popup keys too: a long press shows those instead
        // of repeating the key
        if (key.isLongPressEnabled()) {
            postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        }
    }

    private void onLongPress() {
        // currentKey is never null here, because release and closing remove this callback before
        // clearing it.
        Key key = currentKey;
        keyHeld = true;
        if (key.popupKeys != null) {
            showPopupKeys(key);
            return;
        }
        // true marks a repeat. The repost means repeating stops only when release or closing
        // removes the callback; with a 400 ms timeout, the key types again at 400, 450, 500 ms and
        // so on.
        listener.onCodeInput(key.code, key.x, true);
        postDelayed(longPress, REPEAT_INTERVAL);
    }

    /** One row of the key's popup keys above it, in the keys' look; a tap on one types it. */
    private void showPopupKeys(Key key) {
        dismissPreview();
        LinearLayout row = new LinearLayout(getContext());
        // Every cell takes the held key's label size, its size and the plain key background, one
        // cell per popup key.
        float textSize = key.getTextSize(drawParams(key));
        for (PopupKeySpec spec : key.popupKeys) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(spec.label);
            cell.setTextColor(keyTextColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // newDrawable gives each cell its own copy, so cells can hold different states without
            // sharing one Drawable.
            cell.setBackground(keyBackground.getConstantState().newDrawable());
            cell.setOnClickListener(v -> {
                dismissPopupKeys();
                if (spec.code == KeyboardId.CODE_OUTPUT_TEXT) {
                    listener.onTextInput(spec.outputText);
                } else {
                    // Reported at the held key's x, not the cell's.
                    listener.onCodeInput(spec.code, key.x, false);
                }
            });
            row.addView(cell, key.width, key.height);
        }
        int width = key.width * key.popupKeys.length;
        popupKeysWindow = new PopupWindow(row, width, key.height);
        // Clipping is off so the row can sit above the keyboard's own area.
        popupKeysWindow.setClippingEnabled(false);
        int[] location = new int[2];
        getLocationInWindow(location);
        // a row wider than the room right of the key ends at the keyboard's right edge
        int x = Math.min(location[0] + getPaddingLeft() + key.x, location[0] + getWidth() - width);
        // The row sits one key height above the key's top.
        int y = location[1] + getPaddingTop() + key.top - key.height;
        popupKeysWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
    }

    private void dismissPopupKeys() {
        if (popupKeysWindow != null) {
            popupKeysWindow.dismiss();
            popupKeysWindow = null;
        }
    }

    private Key release() {
        Key key = currentKey;
        currentKey = null;
        // Stops a pending long press or repeat before it can fire on a released key.
        removeCallbacks(longPress);
        if (key != null) {
            key.pressed = false;
            invalidateKey(key);
            removeCallbacks(dismissPreview);
            // The preview stays up for popupDismissDelay ms after release, and the next press
            // cancels this post in showPreview.
            postDelayed(dismissPreview, keyPreviewParams.popupDismissDelay);
        }
        return key;
    }

    /** Shows the label of a character or text key above it; functional keys and space get none. */
    private void showPreview(Key key) {
        removeCallbacks(dismissPreview);
        KeyPreviewParams params = keyPreviewParams;
        // Codes at or below CODE_SPACE count as functional and get no preview, except
        // CODE_OUTPUT_TEXT. Without a window token the view is not attached, and the popup cannot
        // be shown.
        if (!params.popupEnabled || key.label == null || (key.code <= KeyboardId.CODE_SPACE && key.code != KeyboardId.CODE_OUTPUT_TEXT)
                || getWindowToken() == null) {
            dismissPreview();
            return;
        }
        // Built on the first preview and reused after that.
        if (previewPopup == null) {
            previewText = new TextView(getContext());
            previewText.setGravity(Gravity.CENTER);
            previewText.setBackgroundResource(R.drawable.key_preview_background);
            previewText.setTextColor(keyTextColor);
            previewPopup = new PopupWindow(previewText);
            // Not touchable, so touches pass through to the keys beneath.
            previewPopup.setTouchable(false);
            previewPopup.setClippingEnabled(false);
        }
        previewText.setText(key.label);
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, drawParams(key).largeLetterSize);
        previewPopup.setWidth(key.width);
        previewPopup.setHeight(key.height);
        int[] location = new int[2];
        getLocationInWindow(location);
        int x = location[0] + getPaddingLeft() + key.x;
        int y = location[1] + getPaddingTop() + key.top - key.height;
        // A showing window is moved in place, because showAtLocation does nothing for a window
        // that is already showing.
        if (previewPopup.isShowing()) {
            previewPopup.update(x, y, key.width, key.height);
        } else {
            previewPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
        if (params.hasCustomAnimation) {
            // Each show restarts the scale-up, from the start scales to full size.
            previewText.setScaleX(params.showUpStartXScale);
            previewText.setScaleY(params.showUpStartYScale);
            previewText.animate().scaleX(1f).scaleY(1f).setDuration(params.showUpDuration);
        }
    }

    private void dismissPreview() {
        if (previewPopup == null || !previewPopup.isShowing()) {
            return;
        }
        KeyPreviewParams params = keyPreviewParams;
        if (params.hasCustomAnimation) {
            // The window is dismissed only when the shrink ends, so it stays visible for
            // dismissDuration.
            previewText.animate().scaleX(params.dismissEndXScale).scaleY(params.dismissEndYScale)
                    .setDuration(params.dismissDuration).withEndAction(previewPopup::dismiss);
        } else {
            previewPopup.dismiss();
        }
    }
}
