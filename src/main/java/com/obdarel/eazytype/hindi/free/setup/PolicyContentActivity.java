/*
 * Shows the privacy policy page in a WebView with JavaScript enabled, with a cancelable loading
 * dialog over it from the start. The dialog is kept in a public field. The activity is handed to
 * both the DialogKeyListener and the PolicyWebViewClient built in onCreate. The toolbar menu
 * offers share, rate and like-us actions, and the up button finishes the screen. A back press only
 * moves the task to the background.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import app.setup.BaseActivity;
import app.setup.DialogKeyListener;

import web.PolicyWebViewClient;

public class PolicyContentActivity extends BaseActivity {
    /**
     * Created in onCreate before the page load starts, so it is showing before any page callback
     * can arrive.
     */
    public ProgressDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_content);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Privacy Policy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The indeterminate dialog appears before loadUrl so it covers the whole load; it can be
        // cancelled, and key presses also go to DialogKeyListener.
        loadingDialog = ProgressDialog.show(PolicyContentActivity.this, "", "Loading...", true);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnKeyListener(new DialogKeyListener(this));

        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client gets the number 3 and this activity; the URL is loaded only after the client
        // is set, so the first page goes through it.
        webView.setWebViewClient(new PolicyWebViewClient(3, PolicyContentActivity.this));
        webView.loadUrl("https://www.policy.example/keyboardPolicies.html");
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_main);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        // The share chooser is started inside a try, and failures are swallowed silently.
        if (item.getItemId() == R.id.shareMenu) {
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String sAux = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Hindi:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free&hl=en&gl=US";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(i, "Share Soft Keyboard"));
            } catch (Exception e) {

            }
            return true;
        }
        // A missing market handler turns into a "Please Try Again" toast.
        if (item.getItemId() == R.id.rateUsMenu) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=com.obdarel.eazytype.hindi.free")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Please Try Again",
                        Toast.LENGTH_LONG).show();
            }
            return true;
        }
        if (item.getItemId() == R.id.likeUs) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplepage/")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) sends the whole task to the background while this activity stays
        // alive; only the up button finishes it.
        moveTaskToBack(true);
    }
}
