/*
 * Shows the typing help screen under a toolbar with a back arrow and a menu. The menu shares the
 * store listing as text, and its rate and like items open addresses in another app. The cart icon
 * in the shared toolbar layout is hidden on this screen.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;
import app.setup.BaseActivity;

/** How to type Hindi with the keyboard, with a link to the video and the share, rate, like menu. */
public class HowToWriteActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge display is enabled before super.onCreate and setContentView.
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_write);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("How to write");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar layout is shared with other screens, and its cart icon is hidden here.
        toolbar.findViewById(R.id.shoping_cart).setVisibility(android.view.View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.shareMenu) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text names the app and its store listing.
            share.putExtra(Intent.EXTRA_TEXT, "Download Quick Hindi: https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free");
            startActivity(Intent.createChooser(share, "Share Soft Keyboard"));
        } else if (id == R.id.rateUsMenu || id == R.id.likeUs) {
            try {
                // The like item opens a web page and the rate item opens the store listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(id == R.id.likeUs
                        ? "https://www.facebook.com/examplepage/"
                        : "market://details?id=com.obdarel.eazytype.hindi.free")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
            }
        } else {
            // Unhandled items go to the superclass; handled ones return true below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
