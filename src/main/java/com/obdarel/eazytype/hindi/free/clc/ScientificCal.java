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

import app.calc.OpenCalculatorListener;
import app.calc.DatabaseHelper;
import app.calc.ScientificKeyListener;

/**
 * Scientific calculator view component
 */
public class ScientificCal extends LinearLayout {
    public final Context context;

    // Display and input fields
    public EditText inputField;
    public EditText displayField;

    // Scientific calculator buttons
    public Button mode;
    public Button toggle;
    public Button pow;
    public Button sqr;
    public Button log;
    public Button sin;
    public Button cos;
    public Button tan;
    public Button sqrt;
    public Button fact;

    // Database helper
    public DatabaseHelper dbHelper;

    // Layout inflater and popup window
    public LayoutInflater inflater;
    public PopupWindow popup = null;

    // Input state
    public int dotCount = 0;
    public String expression = "";
    public String pendingInput = "";
    public Double result = 0.0;

    // Decimal precision
    public int precision = 1;

    public int cal_view = 1;

    // Button click handler
     public final ScientificKeyListener btnClickListener = new ScientificKeyListener(this);

    public ScientificCal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Moves the display value into the expression followed by the operator,
     * or replaces the last character of the expression when the display is empty
     */
    public static void applyOperator(ScientificCal cal, String op) {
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
     * Connects Java with XML
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Display views
        inputField = (EditText) findViewById(R.id.inputMethod);
        displayField = (EditText) findViewById(R.id.editText2);

        // Mode buttons
        mode = (Button) findViewById(R.id.mode);
        toggle = (Button) findViewById(R.id.toggle);

        // Scientific function buttons
        sqr = (Button) findViewById(R.id.square);
        pow = (Button) findViewById(R.id.xpowy);
        log = (Button) findViewById(R.id.log);
        sin = (Button) findViewById(R.id.sin);
        cos = (Button) findViewById(R.id.cos);
        tan = (Button) findViewById(R.id.tan);
        sqrt = (Button) findViewById(R.id.sqrt);
        fact = (Button) findViewById(R.id.factorial);

        // Initialize database helper
        dbHelper = new DatabaseHelper(context);

        // Initial display value
        displayField.setText("0");
        mode.setTag(1);
        toggle.setTag(1);

        // Attach click listeners to all buttons
        setButtonListeners(this);

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Back button
        findViewById(R.id.backBtn).setOnClickListener(new OpenCalculatorListener());

        // Initialize popup window
        popup = new PopupWindow(this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(getBackground());
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Attaches click listener to all buttons in layout
     */
    public final void setButtonListeners(ViewGroup wrp) {
        for (int i = 0; i < wrp.getChildCount(); i++) {
            View view = wrp.getChildAt(i);
            if (view instanceof Button) {
                view.setOnClickListener(btnClickListener);
            } else if (view instanceof ViewGroup) {
                setButtonListeners((ViewGroup) view);
            }
        }
    }
}
