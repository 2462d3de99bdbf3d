/*
 * Collects an order id from a text field and, on the button press, hands it with the app's package
 * name to whatever app the user picks in the system share chooser. Nothing is sent until the field
 * holds an order id, and the toolbar's up arrow closes the screen.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.obdarel.eazytype.hindi.free.R;

import app.setup.BaseActivity;

/**
 * The manual remove-ads request, for a user who paid and still sees ads: the order id of the
 * purchase is sent through the share chooser (mail or a messenger) to be checked by hand.
 */
public class AdsRemoveFormActivity extends BaseActivity implements View.OnClickListener {
    public EditText orderIdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_remove_form);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.ads_form_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The activity handles the send button's clicks through onClick.
        orderIdInput = findViewById(R.id.orderIdInput);
        findViewById(R.id.sendRequestButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Surrounding spaces are dropped, so a field of blanks counts as empty.
        String orderId = orderIdInput.getText().toString().trim();
        if (orderId.isEmpty()) {
            // An empty id shows an error on the field, and no request is built.
            orderIdInput.setError(getString(R.string.ads_form_missing_order));
            return;
        }
        Intent request = new Intent(Intent.ACTION_SEND);
        request.setType("text/plain");
        request.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ads_form_title));
        // The body gives the order id and the package name on separate lines.
        request.putExtra(Intent.EXTRA_TEXT, "Order id: " + orderId + "\nApp: " + getPackageName());
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(request, getString(R.string.ads_form_send)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
