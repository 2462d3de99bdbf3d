/*
 * Shows the voice-input setting and obtains RECORD_AUDIO permission. onCreate reads the stored
 * voice-input flag to set the switch and status text. It then checks the permission: if it is
 * granted, the switch is hidden and forced on; if not, the switch is unchecked and the permission
 * is requested. onRequestPermissionsResult applies a granted result to the same views and closes
 * the screen when it was opened with the start_from_speech_view extra. The toolbar menu offers
 * share, rate and a social page link.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.setup.BaseActivity;
import app.setup.SpeechSwitchListener;
import app.setup.SpeechToTextClickListener;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import prefs.AppPrefs;

import common.PreferencesFactory;

public class SpeechToTextActivity extends BaseActivity {

    public TextView statusText, titleText;
    public Switch speechSwitch;
    /**
     * Sent with the permission request and compared in onRequestPermissionsResult to recognise the
     * reply.
     */
    public final int permissionRequestCode = 1;

    /**
     * Returns true only for PERMISSION_GRANTED; any other status counts as not granted.
     */
    public final boolean hasAudioPermission() {
        int status = ContextCompat
                .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (status == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Speech to text");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView imageView = toolbar.findViewById(R.id.shoping_cart);


        // Glide loads the animated raw resource into the toolbar icon with disk caching off, so it
        // is decoded from the resource on each load.
        RequestBuilder requestBuilder = Glide.get(this).getRequestManagerRetriever()
                .get(this)
                .load(R.raw.cart_gif2)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
        requestBuilder.into(new DrawableImageViewTarget(imageView));
        imageView.setOnClickListener(new SpeechToTextClickListener(this));


        speechSwitch = (Switch) findViewById(R.id.speechToTextSwitch);
        statusText = findViewById(R.id.speechEnabled);
        titleText = findViewById(R.id.speechEnabledTitle);
        // The listener is attached before the setChecked calls below, so those programmatic
        // changes also reach it whenever they change the checked state.
        speechSwitch.setOnCheckedChangeListener(new SpeechSwitchListener(this, 7));

        // The shared preferences are created lazily in a static field and reused by later screens
        // once set.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = PreferencesFactory.getPreferences(SpeechToTextActivity.this);
        }
        // A missing key reads as false, so on a first run the status shows Disabled.
        boolean speechState=AppPrefs.preferences.getBoolean("pref_voice_input_key", false);

        speechSwitch.setChecked(speechState);
        if (speechState) {
            statusText.setText("Activated");
            statusText.setVisibility(View.VISIBLE);
            titleText.setText("Speech to Text");

        } else {
            statusText.setText("Disabled");
        }
        // Permission overrides the stored flag. Example: the stored flag is false but the
        // permission is granted, so the switch is forced checked and hidden, and the status text
        // turns green.
        if (hasAudioPermission()) {
            speechSwitch.setEnabled(false);
            statusText.setTextColor(Color.parseColor("#30BA0A"));
            speechSwitch.setVisibility(View.GONE);
            speechSwitch.setChecked(true);
        }
        if (!hasAudioPermission()) {
            speechSwitch.setChecked(false);
            // The request is asynchronous; its outcome arrives later in onRequestPermissionsResult
            // with permissionRequestCode 1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}
                        , permissionRequestCode);
            }

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu is inflated straight into the toolbar rather than into the passed menu;
        // returning true shows it.
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.getMenu();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow only closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.shareMenu) {


            // Any exception from building or starting the share chooser is caught and ignored.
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
                // The market: URI needs an installed store app; if none handles it, startActivity
                // throws and the catch shows a retry toast.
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


    @Override
    public final void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults);
        if (this.permissionRequestCode == permissionRequestCode) {
            if (hasAudioPermission()) {
                // Runs only when the permission is now granted; a denial leaves the switch and
                // status as onCreate set them.
                speechSwitch.setChecked(hasAudioPermission());
                statusText.setText("Activated");
                statusText.setVisibility(View.VISIBLE);
                titleText.setText("Speech to Text");
                statusText.setTextColor(Color.parseColor("#30BA0A"));
                speechSwitch.setVisibility(View.GONE);
            }
        }
        // Runs for any request code: when the launching intent carries start_from_speech_view as
        // true, the screen closes after the permission reply.
        Intent startIntentInfo = getIntent();
        if (startIntentInfo.getBooleanExtra("start_from_speech_view", false)) {
            finish();
        }

    }
}
