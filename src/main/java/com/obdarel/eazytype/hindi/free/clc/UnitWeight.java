/*
 * Builds a unit-conversion panel from an inflated layout. Once inflation finishes, onFinishInflate
 * looks up two EditText inputs, two Spinners and two touch-target TextViews, then attaches
 * listeners that each receive this view. Those listeners share the public fields as mutable state,
 * so item1, item2, spinner1, spinner2, focusedInput and unitConverter are usable only after
 * onFinishInflate has run. Every Button anywhere below the layout gets one shared click listener,
 * and the back button's listener is set last.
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

import calc.ButtonClickListener;
import calc.EditTextClickListener;
import app.calc.OpenUnitConverterListener;
import app.calc.WeightUnitTouchListener;
import app.sync.AreaUnits;

public class UnitWeight extends LinearLayout {
	public EditText item1, item2;
    public Spinner spinner1, spinner2;
    public AreaUnits unitConverter;
    public int dotCount = 0;
    public EditText focusedInput = item1;
    public final Context context;

    /**
     * Created during field initialization, before the constructor body runs, so the listener gets
     * this view before any child has been looked up. One instance serves every Button.
     */
    public final ButtonClickListener buttonClickListener = new ButtonClickListener(this);
    public final EditTextClickListener editTextClickListener = new EditTextClickListener(this);

    public UnitWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    
    /**
     * Walks the view tree depth-first. A Button gets the shared listener, any other ViewGroup is
     * searched recursively, and all other views are left alone.
     */
    public final void setButtonListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Button) {
                child.setOnClickListener(buttonClickListener);
            } else if (child instanceof ViewGroup) {
                setButtonListeners((ViewGroup) child);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        item1 = (EditText) findViewById(R.id.item1);
        item2 = (EditText) findViewById(R.id.item2);
        item1.setOnClickListener(editTextClickListener);
        item2.setOnClickListener(editTextClickListener);

        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);

        // set up spinners with custom events
        TextView tvs1 = (TextView) findViewById(R.id.touchspinner1);
        TextView tvs2= (TextView) findViewById(R.id.touchspinner2);

        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setEnabled(false);
        spinner2.setClickable(false);
        // The field initializer ran while item1 was still null, so this is where focusedInput
        // first points at a real input.
        focusedInput = item1;

        // The pairing is crossed: the second label gets 0 and the first label gets 1.
        tvs2.setOnTouchListener(new WeightUnitTouchListener(this, 0));
        tvs1.setOnTouchListener(new WeightUnitTouchListener(this, 1));
        unitConverter = new AreaUnits(12);
        // Add OnClick Handler for each Button
        setButtonListeners(this);

        // Must follow setButtonListeners, because a view keeps only one click listener; if backBtn
        // is a Button, this replaces the shared one.
        findViewById(R.id.backBtn).setOnClickListener(new OpenUnitConverterListener());
    }

}
