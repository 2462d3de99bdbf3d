/*
 * Shows the keyboard's on/off preferences as switches, each paired with a status label, and keeps
 * both in step with the shared AppPrefs store. onCreate first binds the views and initializes the
 * shared keyboard controller when one exists. It then hides rows the device or ad-free level does
 * not need. It restores each stored flag with loadToggleState before attaching any SwitchListener,
 * so restoring checked states fires no listener. saveToggleState is the write path, used here by
 * the permission callback to record the voice-input result.
 */
package com.obdarel.eazytype.hindi.free.setup;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.setup.BaseActivity;
import app.setup.ShoppingCartListener;
import app.setup.SwitchListener;

import app.util.AdFreeState;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import java.util.Locale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.keyboard.view.KeyboardController;

import input.EditorParams;
import input.ServiceProvider;

import common.PreferencesFactory;

import prefs.AppPrefs;

public class KeyboardSettingsActivity extends BaseActivity{
	/**
	 * Assigned in onCreate to the most recently created activity and never cleared here; onCreate
	 * reads it back, so it must be set before that read.
	 */
	public static KeyboardSettingsActivity instance = null;

	public Switch keyPreviewPopupSwitch;
	public Switch keySoundSwitch;
	public Switch keypressVibrateSwitch;
	public Switch contactSuggestionSwitch;
	public Switch doubleSpacePeriodSwitch;
	public Switch speechToTextSwitch, hideCalculatorSwitch;

	public TextView keypressVibrateStatus;
	public TextView keyPreviewStatus;
	public TextView keySoundStatus ;
	public TextView speechStatus, hideCalculatorStatus;
	public TextView doubleSpacePeriodStatus ;

	/**
	 * Reads the boolean under key with default false, so a key that was never written shows an
	 * unchecked switch and a black "Disabled" label. A true value gives a checked switch and a
	 * green "Enabled" label. AppPrefs.preferences is created lazily when still null, so this may
	 * be called before any other preference access.
	 */
	public void loadToggleState( String key, TextView statusTxtView,Switch toggleSwitch){
		if (AppPrefs.preferences == null) {
			AppPrefs.preferences = PreferencesFactory.getPreferences(KeyboardSettingsActivity.this);
		}
		boolean temp = AppPrefs.preferences.getBoolean(key,false);
		toggleSwitch.setChecked(temp);
		if(temp){
			statusTxtView.setText("Enabled");
			statusTxtView.setTextColor((Color.parseColor("#30BA0A")));
		}else{
			statusTxtView.setText("Disabled");
			statusTxtView.setTextColor((Color.parseColor("#000000")));
		}
	}

	/**
	 * Updates the label first, then stores the value under key through
	 * edit().putBoolean(...).apply(). It takes no Switch, so the caller's switch is left as it is.
	 * Like loadToggleState, it creates AppPrefs.preferences lazily when null.
	 */
	public void saveToggleState(boolean value, String key, TextView statusTxtView){
		if(value){
			statusTxtView.setText("Enabled");
			statusTxtView.setTextColor((Color.parseColor("#30BA0A")));
		}else{
			statusTxtView.setText("Disabled");
			statusTxtView.setTextColor((Color.parseColor("#000000")));
		}
		if (AppPrefs.preferences == null) {
			AppPrefs.preferences = PreferencesFactory.getPreferences(KeyboardSettingsActivity.this);
		}
		AppPrefs.preferences.edit().putBoolean(key, value).apply();
	}

	/**
	 * Copied from KeyboardController.instance and may be null, in which case the init step below
	 * is skipped.
	 */
	public KeyboardController keyboardController;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		EdgeToEdgeHelper.enable(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keyboard_settings);

		KeyboardSettingsActivity.instance = this;
		keyboardController = KeyboardController.instance;
		// The controller is initialized with a hi-IN locale, an empty EditorInfo, the false flag
		// and this package's name, instead of a real editor's parameters.
		Locale locale = new Locale("hi", "IN");
		EditorInfo editInfo = new EditorInfo();
		EditorParams params = new EditorParams(editInfo,false,this.getPackageName());
		if(keyboardController != null) {
		   keyboardController.init(this, locale, params);
		}
		keySoundSwitch =(Switch)findViewById(R.id.id_keySound_switch);
		keyPreviewPopupSwitch = (Switch)findViewById(R.id.id_key_preview_popup_switch);
		speechToTextSwitch = (Switch)findViewById(R.id.speechToTextSwitch);
		keypressVibrateSwitch = (Switch)findViewById(R.id.id_keypress_vibrate_switch);
		contactSuggestionSwitch = (Switch)findViewById(R.id.id_contact_suggestion_switch);
		doubleSpacePeriodSwitch= (Switch)findViewById(R.id.id_double_space_period_switch);
		doubleSpacePeriodStatus = (TextView)findViewById(R.id.id_double_space_period_enabled);
		TextView contactSuggestionStatus= (TextView)findViewById(R.id.id_contact_suggestion_enabled);
		keySoundStatus = (TextView)findViewById(R.id.keySoundEnabled);
		keyPreviewStatus = (TextView)findViewById(R.id.keyPreviewEnabled);
		hideCalculatorStatus = (TextView)findViewById(R.id.hideCalculatorBtnTxtView);
		hideCalculatorSwitch =(Switch)findViewById(R.id.id_hideCalculatorBtn_switch);
		findViewById(R.id.id_hideCalculatorBtn_switch);

		keypressVibrateStatus = (TextView)findViewById(R.id.id_keypress_vibrate_enabled);
		View speechToTextOptionView = findViewById(R.id.speechToTextOption);

		// The speech-to-text row is always hidden, although its switch state is still loaded and
		// its listener attached further down.
		speechToTextOptionView.setVisibility(View.GONE);

		KeyboardSettingsActivity activity = KeyboardSettingsActivity.instance;
		if (AppPrefs.preferences == null) {
			AppPrefs.preferences = PreferencesFactory.getPreferences(activity);
		}
		// This switch uses its own labels instead of Enabled/Disabled. A stored true gives a
		// checked switch and a green "Shown" label. False or missing gives an unchecked switch and
		// a black "Hidden" label.
		boolean hideCLCIconFromKeyboard = AppPrefs.preferences.getBoolean("hide_clc_icon_from_keyboard", false);
		if (hideCLCIconFromKeyboard) {
			hideCalculatorStatus.setText("Shown");
			hideCalculatorStatus.setTextColor((Color.parseColor("#30BA0A")));
			hideCalculatorSwitch.setChecked(true);
		}else {
			hideCalculatorStatus.setText("Hidden");
			hideCalculatorStatus.setTextColor((Color.parseColor("#000000")));
			hideCalculatorSwitch.setChecked(false);
		}

		// ServiceProvider.instance must already exist. When it has no Vibrator, or the device
		// reports no vibrator hardware, the whole vibrate section is hidden, though its flag is
		// still loaded below.
		Vibrator vibrator = ServiceProvider.instance.vibrator;
		boolean vibratorExists = vibrator!=null && vibrator.hasVibrator();
		View vibrate_settingsParent = findViewById(R.id.vibrate_settingsParent);
		if(!vibratorExists){
			vibrate_settingsParent.setVisibility(View.GONE);
		}
		speechStatus = (TextView)findViewById(R.id.speechEnabled);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Settings");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ImageView shopingCart = (ImageView)toolbar.findViewById(R.id.shoping_cart);
		// At ad-free level 1 or higher the cart icon is hidden. At level 0 the animated cart
		// resource is loaded into it with disk caching off, and a tap goes to
		// ShoppingCartListener.
		if(AdFreeState.getAdFreeLevel(KeyboardSettingsActivity.this)>=1){
			shopingCart.setVisibility(View.GONE);
		}else {
			RequestBuilder cartRequest = Glide.get(this).getRequestManagerRetriever().get(KeyboardSettingsActivity.this)
					.load(R.raw.cart_gif2)
					.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
			cartRequest.into(new DrawableImageViewTarget(shopingCart));
			shopingCart.setOnClickListener(new ShoppingCartListener(KeyboardSettingsActivity.this));
		}

		// Every load runs before the listeners are attached, because setChecked on a switch that
		// already has a listener would report a change that never happened.
		loadToggleState("pref_voice_input_key",speechStatus,speechToTextSwitch);

		loadToggleState("sound_on", keySoundStatus,keySoundSwitch);
		loadToggleState("popup_on",keyPreviewStatus,keyPreviewPopupSwitch);
		loadToggleState("pref_key_use_double_space_period",doubleSpacePeriodStatus,doubleSpacePeriodSwitch);

		loadToggleState("vibrate_on",keypressVibrateStatus,keypressVibrateSwitch);

		// the second argument tells the listener which switch it serves
		hideCalculatorSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 0));

		keypressVibrateSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 1));
		contactSuggestionSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 2));
		speechToTextSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 3));
		keySoundSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 4));
		keyPreviewPopupSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 5));
		doubleSpacePeriodSwitch.setOnCheckedChangeListener(new SwitchListener(KeyboardSettingsActivity.this, 6));



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.inflateMenu(R.menu.menu_main);
		toolbar.getMenu();
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Shares a fixed text message through a system chooser; any exception while starting it is
		// swallowed with no message to the user.
		if (item.getItemId() == R.id.shareMenu) {
			try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				String sAux = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Hindi:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free&hl=en&gl=US";
				i.putExtra(Intent.EXTRA_TEXT, sAux);
				i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
				startActivity(Intent.createChooser(i, "Share Quick Keyboard"));
			} catch (Exception e) {

			}
			return true;
		}
		// Opens the store listing through a market: URI; if no app can handle it, the thrown
		// exception is turned into a "Please Try Again" toast.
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
		if (item.getItemId() == android.R.id.home) {

			finish();
			return true;
		}
		// Every item other than the like-us entry goes to the superclass; the like-us entry opens
		// a web page, with a toast on failure.
		if (item.getItemId() != R.id.likeUs) {
			return super.onOptionsItemSelected(item);
		}
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/examplepage/")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Please Try Again", Toast.LENGTH_LONG).show();
		}
		return true;
	}

	/**
	 * For request code 1 with a non-empty result array, the first result alone decides the
	 * voice-input flag. For example, a denial stores false and shows "Disabled". An empty array
	 * stores nothing. Only the label and the stored flag change here; the switch is not touched.
	 */
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 1) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults != null && grantResults.length > 0) {
				boolean temp = grantResults[0] == PackageManager.PERMISSION_GRANTED;
				saveToggleState(temp,"pref_voice_input_key",speechStatus);
				return;
			}
		} else if(requestCode == 2){
			if (grantResults != null && grantResults.length > 0	&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			}
		}
	}

}
