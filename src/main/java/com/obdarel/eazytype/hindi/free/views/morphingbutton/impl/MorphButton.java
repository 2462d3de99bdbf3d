/*
 * Holds the current MorphParams, and on morph animates from them to the new ones. Each frame
 * interpolates the corner radius linearly, the normal and pressed colours through ArgbEvaluator,
 * and the layout size when a target width and height are given. The label or icon is swapped at
 * once, before the animation starts. current is replaced immediately, so a morph started
 * mid-animation takes the previous target as its start, not what is on screen.
 */
package com.obdarel.eazytype.hindi.free.views.morphingbutton.impl;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

import com.obdarel.eazytype.hindi.free.R;

import app.morph.MorphParams;

/**
 * A button that changes size, corner radius and colour over a given time, then shows a label or
 * an icon.
 */
public class MorphButton extends Button {

    public MorphParams current;

    public MorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first morph needs a defined radius and colours to animate from, so these are read
        // from resources here.
        MorphParams start = new MorphParams();
        start.cornerRadius = (int) getResources().getDimension(R.dimen.mb_corner_radius_2);
        start.color = getResources().getColor(R.color.mb_blue);
        start.colorPressed = getResources().getColor(R.color.mb_blue_dark);
        current = start;
        setBackground(shape(start.cornerRadius, start.color, start.colorPressed));
    }

    public void morph(final MorphParams params) {
        final MorphParams from = current;
        current = params;
        // An icon takes precedence: with a non-zero icon, or with no text, the label is cleared.
        setText(params.icon != 0 || params.text == null ? "" : params.text);
        // Puts the icon above the text; a resource id of 0 removes any drawable.
        setCompoundDrawablesWithIntrinsicBounds(0, params.icon, 0, 0);
        final ViewGroup.LayoutParams lp = getLayoutParams();
        // The start size prefers an explicit layout size and falls back to the measured size when
        // the layout uses the negative wrap or match values.
        final int fromWidth = lp != null && lp.width > 0 ? lp.width : getWidth();
        final int fromHeight = lp != null && lp.height > 0 ? lp.height : getHeight();
        final ArgbEvaluator argb = new ArgbEvaluator();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(params.duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                // Example: going from radius 8 to 40, fraction 0.25 gives 8 + 32 * 0.25 = 16.
                int radius = (int) (from.cornerRadius + (params.cornerRadius - from.cornerRadius) * f);
                int color = (Integer) argb.evaluate(f, from.color, params.color);
                int pressed = (Integer) argb.evaluate(f, from.colorPressed, params.colorPressed);
                // A new drawable is built each frame, so the pressed colour stays in step with the
                // normal colour.
                setBackground(shape(radius, color, pressed));
                // Size animates only when both target dimensions are positive; otherwise the
                // button keeps its layout size.
                if (lp != null && params.width > 0 && params.height > 0) {
                    lp.width = (int) (fromWidth + (params.width - fromWidth) * f);
                    lp.height = (int) (fromHeight + (params.height - fromHeight) * f);
                    setLayoutParams(lp);
                }
            }
        });
        animator.start();
    }

    static StateListDrawable shape(int radius, int color, int pressedColor) {
        StateListDrawable states = new StateListDrawable();
        // The pressed entry must come first, because StateListDrawable picks the first matching
        // entry and the empty state set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, rounded(radius, pressedColor));
        states.addState(new int[]{}, rounded(radius, color));
        return states;
    }

    static GradientDrawable rounded(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
