/*
 * Draws five rounded bars whose colour and height come from two public fields, active and level,
 * which the recognizer callbacks set before each redraw request. Following the recognizer's
 * callback order, ready switches the bars on at rest height, RMS updates raise them, end of speech
 * drops them back, and a result or error greys them out again.
 */
package com.obdarel.eazytype.hindi.free.stt.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars that show the recognizer's progress: low and grey while idle, coloured when ready, and
 * following the voice level (onRmsChanged) while speech is heard.
 */
public class SpeechProgressView extends View {
    public static final int BARS = 5;
    private static final int[] COLORS = {0xFF3E7FF1, 0xFFF0524F, 0xFFFABE05, 0xFF3E7FF1, 0xFF34A853};
    /** Relative heights, so the bars do not all move alike. */
    private static final float[] SHAPE = {0.6f, 0.9f, 1f, 0.8f, 0.5f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean active;
    /** The voice level, 0 (silence) to 1 (loud). */
    public float level;

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onReadyForSpeech() {
        active = true;
        level = 0f;
        invalidate();
    }

    public void onBeginningOfSpeech() {
        active = true;
        invalidate();
    }

    /** rmsdB as the recognizer gives it, roughly -2 (quiet) to 10 (loud). */
    public void onRmsChanged(float rmsdB) {
        // Maps -2..10 dB linearly onto 0..1 and clamps anything outside; for example 4 dB gives (4
        // + 2) / 12 = 0.5, and -5 dB gives 0.
        level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        invalidate();
    }

    public void onEndOfSpeech() {
        level = 0f;
        invalidate();
    }

    public void onResultOrOnError() {
        active = false;
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BARS;
        float barWidth = slot / 2f;
        // The shortest bar is as tall as it is wide, so at level 0 each bar, with its half-width
        // corner radius, is drawn as a circle.
        float minHeight = barWidth;
        float maxHeight = getHeight();
        for (int i = 0; i < BARS; i++) {
            paint.setColor(active ? COLORS[i] : Color.GRAY);
            // Example: with view height 100, barWidth 20 and level 0.5, the third bar (shape 1) is
            // 20 + 80 * 0.5 = 60 tall and the fifth (shape 0.5) is 40.
            float height = minHeight + (maxHeight - minHeight) * level * SHAPE[i];
            float left = i * slot + (slot - barWidth) / 2f;
            // Bars are centred vertically, so they grow up and down by the same amount.
            float top = (getHeight() - height) / 2f;
            canvas.drawRoundRect(left, top, left + barWidth, top + height, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
