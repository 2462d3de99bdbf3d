package com.obdarel.eazytype.hindi.free.clc;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdarel.eazytype.hindi.free.R;

import java.util.ArrayList;

import app.calc.DatabaseHelper;
import app.calc.NoOpClickListener;

/**
 * Displays calculation history from the database
 */
public class History extends LinearLayout implements View.OnClickListener {
    public final Context context;
    public ListView lv;
    public DatabaseHelper dbHelper;
    public View close;

    // Current calculator name
    public String calculator_type_view = "";

    // In-memory list of calculations
    public ArrayList<String> lst;

    // Adapter for list view
    public ArrayAdapter<String> adapter;

    // Default empty message
    public final String[] emptyArray = {"There is  no history yet"};

    public History(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Loads history for a specific calculator type
     */
    public final void loadHistory(String calculator_type) {
        calculator_type_view = calculator_type;

        dbHelper.db = dbHelper.getReadableDatabase();

        ArrayList<String> lsts = new ArrayList<String>();

        String[] columns = {calculator_type};

        // Query history for the given calculator type
        String qr = "select * from history where calculator_name = ?";

        Cursor cr = dbHelper.db.rawQuery(qr, columns);

        // Read calculations from result set
        if (cr.moveToFirst()) {
            do {
                lsts.add(cr.getString(1));
            } while (cr.moveToNext());
        }
        cr.close();

        dbHelper.db.close();

        lst = lsts;

        // Set adapter based on whether history exists
        if (!lst.isEmpty()) {
            adapter = new ArrayAdapter<String>(
                context,
                android.R.layout.simple_list_item_1,
                lst
            );
        } else {
            adapter = new ArrayAdapter<String>(
                context,
                android.R.layout.simple_list_item_1,
                emptyArray
            );
        }

        lv.setAdapter(adapter);
    }

    /**
     * Clears stored history for current calculator
     */
    public void onClick(View v) {
        String[] columns = {calculator_type_view};

        // Delete all rows for this calculator type
        String whereClause = "calculator_name=?";

        dbHelper.db = dbHelper.getWritableDatabase();

        dbHelper.db.delete("history", whereClause, columns);

        dbHelper.db.close();

        adapter = new ArrayAdapter<String>(
            context,
            android.R.layout.simple_list_item_1,
            emptyArray
        );

        lv.setAdapter(adapter);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Initialize list view
        lv = (ListView) findViewById(R.id.listView);

        // Initialize database helper
        dbHelper = new DatabaseHelper(context);

        // Close button inside the popup
        close = findViewById(R.id.closePopup);
        close.setOnClickListener(new NoOpClickListener());

        // The clear button empties this calculator's history
        findViewById(R.id.clearHistory).setOnClickListener(this);
    }
}
