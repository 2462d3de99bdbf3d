/*
 * Adds a progress value on top of the morphed background. morph resets progress to 0, setProgress
 * stores a value and redraws, and onDraw fills that share of the width in progressColor. The fill
 * is drawn only strictly between 0 and 100, so both 0 and 100 show the plain button.
 */
package com.obdarel.eazytype.hindi.free.views.morphingbutton.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.morph.MorphParams;

/**
 * A morphing button that, once morphed into a thin bar, fills from the left as its progress goes
 * from 0 to 100. The filled part uses {@link #progressCornerRadius} and {@link #progressColor}.
 */
public class LinearProgressButton extends MorphButton {

    /** Corner radius of the progress fill. */
    public int progressCornerRadius;
    /** Colour of the progress fill. */
    public int progressColor;
    public int progress;

    public LinearProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void morph(MorphParams params) {
        // Reset before morphing, so a fill left over from an earlier run never shows on the new
        // shape.
        progress = 0;
        super.morph(params);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0 && progress < 100) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(progressColor);
            // The fill width scales linearly: on a 250 px wide button at progress 40, the fill
            // ends at 100 px.
            RectF filled = new RectF(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(filled, progressCornerRadius, progressCornerRadius, paint);
        }
    }
}
