package com.obdarel.eazytype.hindi.free.clc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obdarel.eazytype.hindi.free.R;

import app.calc.CalculatorButtonListener;
import app.calc.DatabaseHelper;
import app.calc.OpenCalculatorListener;

/**
 * Standard calculator view component
 */
public class StandardCal extends LinearLayout {

    public final Context context;

    // Display and input fields
    public EditText inputField;
    public EditText displayField;

    // Database helper
    public DatabaseHelper dbHelper;

    // Layout inflater
    public LayoutInflater inflater;

    // Popup window
    public PopupWindow popup = null;

    // Input tracking
    public int dotCount = 0;
    public String expression = "";
    public String pendingInput = "";
    public Double result = 0.0;

    // Button click handler
    public final CalculatorButtonListener btnClickListener = new CalculatorButtonListener(this);

    public StandardCal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Moves the display value into the expression followed by the operator,
     * or replaces the last character of the expression when the display is empty
     */
    public static void applyOperator(StandardCal cal, String op) {
        if (cal.displayField.length() != 0) {
            String value = cal.displayField.getText().toString();
            cal.inputField.setText(cal.inputField.getText() + value + op);
            cal.displayField.setText("");
            cal.dotCount = 0;
            return;
        }
        String expression = cal.inputField.getText().toString();
        if (expression.length() > 0) {
            String replaced = expression.substring(0, expression.length() - 1) + op;
            cal.inputField.setText(replaced);
        }
    }

    /**
     * Connects Java with the XML layout
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Display views
        inputField = (EditText) findViewById(R.id.editText1);
        displayField = (EditText) findViewById(R.id.editText2);

        // Database helper
        dbHelper = new DatabaseHelper(context);

        // Display starts with 0
        displayField.setText("0");

        // Attach click listeners
        setButtonListeners(this);

        inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        );

        // Back button
        findViewById(R.id.backBtn)
            .setOnClickListener(new OpenCalculatorListener());

        // Initialize popup window
        popup = new PopupWindow(
            this,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(getBackground());
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Attaches click listeners to all buttons
     */
    public final void setButtonListeners(ViewGroup wrp) {
        for (int i = 0; i < wrp.getChildCount(); i++) {
            View childView = wrp.getChildAt(i);
            if (childView instanceof Button) {
                childView.setOnClickListener(btnClickListener);
            } else if (childView instanceof ViewGroup) {
                setButtonListeners((ViewGroup) childView);
            }
        }
    }
}
