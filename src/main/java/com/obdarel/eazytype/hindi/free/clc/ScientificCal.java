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

import app.calc.CalculatorOpener;
import app.calc.DatabaseHelper;
import app.calc.ScientificKeyListener;

/**
 * Scientific calculator view component
 */
public class ScientificCal extends LinearLayout {
    public final Context context;

    // Display and input fields
    public EditText result;
    public EditText display;

    // Scientific calculator buttons
    public Button base;
    public Button top;
    public Button pow;
    public Button sqr;
    public Button log;
    public Button sin;
    public Button cos;
    public Button tan;
    public Button sqrt;
    public Button fact;

    // Database helper
    public DatabaseHelper ed;

    // Layout inflater and popup window
    public LayoutInflater layInf;
    public PopupWindow keyPad = null;

    // Input state
    public int add = 0;
    public String data = "";
    public String tempData = "";
    public Double resul = 0.0;

    // Decimal precision
    public int precision = 1;

    public int cal_view = 1;

    // Button click handler
     public final ScientificKeyListener btnClickListener = new ScientificKeyListener(this);

    public ScientificCal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static int precisionOf(ScientificCal cal) {
        return cal.precision;
    }

    public static EditText displayOf(ScientificCal cal) {
        return cal.display;
    }

    public static EditText resultOf(ScientificCal cal) {
        return cal.result;
    }

    public static String tempDataOf(ScientificCal cal) {
        return cal.tempData;
    }

    public static void setTempData(ScientificCal cal, String value) {
        cal.tempData = value;
    }

    /**
     * Moves the display value into the expression followed by the operator,
     * or replaces the last character of the expression when the display is empty
     */
    public static void applyOperator(ScientificCal cal, String op) {
        if (cal.display.length() != 0) {
            String value = cal.display.getText().toString();
            cal.result.setText(cal.result.getText() + value + op);
            cal.display.setText("");
            cal.add = 0;
            return;
        }
        String expression = cal.result.getText().toString();
        if (expression.length() > 0) {
            String replaced = expression.substring(0, expression.length() - 1) + op;
            cal.result.setText(replaced);
        }
    }

    /**
     * Connects Java with XML
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Display views
        result = (EditText) findViewById(R.id.inputMethod);
        display = (EditText) findViewById(R.id.editText2);

        // Mode buttons
        base = (Button) findViewById(R.id.mode);
        top = (Button) findViewById(R.id.toggle);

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
        ed = new DatabaseHelper(context);

        // Initial display value
        display.setText("0");
        base.setTag(1);
        top.setTag(1);

        // Attach click listeners to all buttons
        btnClick(this);

        layInf = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Back button
        findViewById(R.id.backBtn).setOnClickListener(new CalculatorOpener());

        // Initialize popup window
        keyPad = new PopupWindow(this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        keyPad.setOutsideTouchable(true);
        keyPad.setTouchable(true);
        keyPad.setBackgroundDrawable(getBackground());
        keyPad.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        keyPad.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Attaches click listener to all buttons in layout
     */
    public final void btnClick(ViewGroup wrp) {
        for (int i = 0; i < wrp.getChildCount(); i++) {
            View view = wrp.getChildAt(i);
            if (view instanceof Button) {
                view.setOnClickListener(btnClickListener);
            } else if (view instanceof ViewGroup) {
                btnClick((ViewGroup) view);
            }
        }
    }
}
