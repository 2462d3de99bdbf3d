/*
 * View for converting lengths between two units. onFinishInflate binds the two EditTexts and
 * Spinners and sends field taps to editTextClickListener. It hands label touches to
 * UnitLengthSpinnerTouchListener, creates the LengthUnits converter and gives every nested Button
 * the keypad listener. Both listeners are built with this view during field initialization, before
 * any view is found, so they can read its fields only after inflation has run.
 */
package com.obdarel.eazytype.hindi.free.clc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obdarel.eazytype.hindi.free.R;

import app.sync.LengthUnits;

import app.calc.OpenUnitConverterListener;
import app.calc.UnitLengthButtonListener;
import app.calc.UnitLengthFocusListener;
import app.calc.UnitLengthSpinnerTouchListener;

public class UnitLength extends LinearLayout {

    public final Context context;

    public EditText first;
    public EditText second;
    public Spinner frstSpin;
    public Spinner scndSpin;

    /**
     * Starts as null because first is unassigned at this point; onFinishInflate later sets it to
     * first.
     */
    public EditText focusedInput = first;

    public LengthUnits unitConverter;
    public int dotCount = 0;

    public final UnitLengthButtonListener buttonClickListener = new UnitLengthButtonListener(this);
    public final UnitLengthFocusListener editTextClickListener = new UnitLengthFocusListener(this);

    public UnitLength(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final void setButtonListeners(ViewGroup wrp) {
        for (int i = 0; i < wrp.getChildCount(); i++) {
            View view = wrp.getChildAt(i);
            if (view instanceof Button) {
                view.setOnClickListener(buttonClickListener);
            } else if (view instanceof ViewGroup) {
                setButtonListeners((ViewGroup) view);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        first = (EditText) findViewById(R.id.item1);
        second = (EditText) findViewById(R.id.item2);

        first.setOnClickListener(editTextClickListener);
        second.setOnClickListener(editTextClickListener);

        frstSpin = (Spinner) findViewById(R.id.spinner1);
        scndSpin = (Spinner) findViewById(R.id.spinner2);
        TextView tv_s1 = findViewById(R.id.touchspinner1);
        TextView tv_s2 = findViewById(R.id.touchspinner2);

        // Disabling both spinners and making them unclickable stops direct taps from opening them.
        frstSpin.setEnabled(false);
        frstSpin.setClickable(false);
        scndSpin.setEnabled(false);
        scndSpin.setClickable(false);

        focusedInput = first;

        // Each label listener gets this view and an int: 0 for the second label's listener and 1
        // for the first's.
        tv_s2.setOnTouchListener(new UnitLengthSpinnerTouchListener(this, 0));
        tv_s1.setOnTouchListener(new UnitLengthSpinnerTouchListener(this, 1));

        unitConverter = new LengthUnits(11);

        setButtonListeners(this);

        // Must come after setButtonListeners: a view has a single click listener, so this one
        // replaces the keypad listener if the back view is a Button.
        findViewById(R.id.backBtn).setOnClickListener(new OpenUnitConverterListener());
    }
}
