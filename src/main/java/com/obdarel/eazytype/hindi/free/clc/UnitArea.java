/*
 * View for converting between area units, with two EditText fields, two unit Spinners and keypad
 * Buttons. Once the layout is inflated, onFinishInflate finds the views and sends field taps to
 * editTextClickListener. It also gives each spinner label its own touch listener, creates the
 * AreaUnits converter, and walks the view tree so every Button goes to buttonClickListener. Both
 * listeners are built with this view while fields are still being initialized, so they share its
 * state, such as focusedInput and dotCount, and can rely on it only after inflation.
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

import app.sync.AreaUnits;

import app.calc.OpenUnitConverterListener;
import app.calc.UnitAreaButtonListener;
import app.calc.UnitAreaFocusListener;
import app.calc.UnitAreaSpinnerTouchListener;

/**
 * Area unit converter
 */
public class UnitArea extends LinearLayout {

    public final Context context;

    // Input fields
    public EditText first;
    public EditText second;

    // Active input field
    public EditText focusedInput = first;

    // Spinners for unit types
    public Spinner frstSpin;
    public Spinner scndSpin;

    // One dot flag for both fields
    public int dotCount = 0;

    // Click listeners
    public final UnitAreaButtonListener buttonClickListener = new UnitAreaButtonListener(this);
    public final UnitAreaFocusListener editTextClickListener = new UnitAreaFocusListener(this);

    // Area unit conversion logic
    public AreaUnits unitConverter;

    public UnitArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Binds buttons inside layout
     */
    public final void setButtonListeners(ViewGroup wrp) {
        // Depth-first walk: Buttons at any depth get the shared listener, nested ViewGroups are
        // searched, and all other views are left alone.
        for (int i = 0; i < wrp.getChildCount(); i++) {
            View view = wrp.getChildAt(i);
            if (view instanceof Button) {
                view.setOnClickListener(buttonClickListener);
            } else if (view instanceof ViewGroup) {
                setButtonListeners((ViewGroup) view);
            }
        }
    }

    /**
     * Runs once the XML children exist. The back listener is set after the Button walk, and a view
     * keeps only one click listener, so it replaces the keypad listener if the back view is a
     * Button.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Bind input fields
        first = (EditText) findViewById(R.id.item1);
        second = (EditText) findViewById(R.id.item2);

        first.setOnClickListener(editTextClickListener);
        second.setOnClickListener(editTextClickListener);

        // Bind spinners
        frstSpin = (Spinner) findViewById(R.id.spinner1);
        scndSpin = (Spinner) findViewById(R.id.spinner2);

        TextView tv_s1 = (TextView) findViewById(R.id.touchspinner1);
        TextView tv_s2 = (TextView) findViewById(R.id.touchspinner2);

        // Both spinners are disabled and unclickable, so tapping them directly does nothing;
        // touches go to the two label TextViews instead.
        frstSpin.setEnabled(false);
        frstSpin.setClickable(false);
        scndSpin.setEnabled(false);
        scndSpin.setClickable(false);

        // focusedInput was initialized while first was still null, so it is set here to make the
        // first field the starting target.
        focusedInput = first;

        // Touch listeners for the spinner labels
        tv_s2.setOnTouchListener(new UnitAreaSpinnerTouchListener(this, 0));
        // Each label's listener gets this view and an int: 0 for the second label and 1 for the
        // first.
        tv_s1.setOnTouchListener(new UnitAreaSpinnerTouchListener(this, 1));

        // Initialize converter
        unitConverter = new AreaUnits(11);

        // Bind UI buttons
        setButtonListeners(this);

        // Back button
        findViewById(R.id.backBtn)
                .setOnClickListener(new OpenUnitConverterListener());
    }
}
