/*
 * Shows a static help screen for switching to the Panini keypad, with a toolbar that has an
 * animated cart icon and a how-to button. onCreate wires the icon and the how-to button to their
 * click listeners. The options menu handling matches the speech-to-text screen: up closes the
 * screen, share opens a chooser, rate opens the store page, and a third item opens a social page.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.setup.BaseActivity;
import app.setup.HowToWriteClickListener;
import app.setup.PaniniKeypadClickListener;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class SwitchToPaniniKeypadActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_to_paninikeypad);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Switch To Panini Keypad");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView imageView = toolbar.findViewById(R.id.shoping_cart);


        // The request is only configured here; loading starts when into() is called below.
        RequestBuilder requestBuilder = Glide.get(this).getRequestManagerRetriever()
                .get(this)
                .load(R.raw.cart_gif2)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
        TextView howToTypeBtn = (TextView) findViewById(R.id.howToTypeBtn);
        requestBuilder.into(new DrawableImageViewTarget(imageView));
        // The cart icon and the how-to button each get a listener built with this activity.
        imageView.setOnClickListener(new PaniniKeypadClickListener(this));
        howToTypeBtn.setOnClickListener(new HowToWriteClickListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu is inflated into the toolbar directly; returning true makes it visible.
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.getMenu();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.shareMenu) {


            // Any exception from starting the share chooser is caught and ignored.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Hindi:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free&hl=en&gl=US");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(shareIntent, "Share Soft Keyboard"));
            } catch (Exception e) {

            }
            return true;
        } else if (item.getItemId() == R.id.rateUsMenu) {

            try {
                // If no store app can handle the market: URI, the exception is caught and a retry
                // toast is shown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free"));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();

            }
            return true;
        } else if (item.getItemId() == R.id.likeUs) {

            Intent browserIn = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplekeyboardpage/"));

            startActivity(browserIn);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
