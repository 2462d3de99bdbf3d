/*
 * Menu view of the unit converter. After inflation, every Button found at any depth of its tree
 * gets one shared UnitConverterButtonListener, built with 0. The back view then gets an
 * OpenCalculatorListener.
 */
package com.obdarel.eazytype.hindi.free.clc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdarel.eazytype.hindi.free.R;

import app.calc.OpenCalculatorListener;
import app.calc.UnitConverterButtonListener;

/**
 * Unit converter container
 */
public class UnitCoverter extends LinearLayout {
    public final Context context;

    // Button click handler
    public final UnitConverterButtonListener btnClickListener = new UnitConverterButtonListener(0);

    public UnitCoverter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Attaches click listeners to all buttons
     */
    public final void setButtonListeners(ViewGroup wrp) {
        // Recursion reaches Buttons inside nested layouts; views that are neither Buttons nor
        // ViewGroups are skipped.
        for (int i = 0; i < wrp.getChildCount(); i++) {
            View childView = wrp.getChildAt(i);
            if (childView instanceof Button) {
                childView.setOnClickListener(btnClickListener);
            } else if (childView instanceof ViewGroup) {
                setButtonListeners((ViewGroup) childView);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        // The back listener is set after the walk, so it replaces the shared one if the back view
        // is itself a Button.
        super.onFinishInflate();

        // Attach button listeners
        setButtonListeners(this);

        // Back button
        findViewById(R.id.backBtn)
                .setOnClickListener(new OpenCalculatorListener());
    }
}
