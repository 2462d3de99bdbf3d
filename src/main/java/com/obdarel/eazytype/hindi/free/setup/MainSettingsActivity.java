package com.obdarel.eazytype.hindi.free.setup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.w_2;

import app.setup.BaseActivity;
import app.setup.ConsentListener;
import app.setup.NavigationListener;
import app.setup.ShowCallback;

import app.util.SettingsHelper;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.gms.internal.ads.ku;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import f6.c0_2;

import ga.c_2;

import j1.q_2;

import j7.b_2;
import j7.g_2;
import j7.i0_2;
import j7.i_2;
import j7.j;
import j7.m0_2;
import j7.n0;
import j7.v_2;

import java.util.concurrent.Executor;

import listener.ErrorListener;

/**
 * Main settings hub. All navigation buttons share one NavigationListener.
 */
public class MainSettingsActivity extends BaseActivity {
	public static final int defaultValue = 0;
	public m0_2 consentManager ;
	public View themeScreenButton;
	public View removeAdsButton;
	public View speechToTextSettingsButton;
	public View commonSettingsButton;
	public View aboutUsButton;
	public View howToUseButton;
	public final NavigationListener navigationListener = new NavigationListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		EdgeToEdgeHelper.enable(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_settings);
		
		themeScreenButton =(View)findViewById(R.id.goToThemeScreen); 
		removeAdsButton = (View)findViewById(R.id.goToRemoveAds);
		speechToTextSettingsButton = (View)findViewById(R.id.goToSpeechToTextSettings);
		commonSettingsButton = (View)findViewById(R.id.goToCommonSettingsScreen);
		howToUseButton = (View)findViewById(R.id.goToHowToUse);
		aboutUsButton = (View)findViewById(R.id.goToAboutUs);
		themeScreenButton.setOnClickListener(navigationListener);
		removeAdsButton.setOnClickListener(navigationListener);
		speechToTextSettingsButton.setOnClickListener(navigationListener);
		commonSettingsButton.setOnClickListener(navigationListener);
		howToUseButton.setOnClickListener(navigationListener);
		aboutUsButton.setOnClickListener(navigationListener);
		Button btregForInstallation = (Button)findViewById(R.id.paniniKeypadBtn);
		Button switchToPanini = (Button)findViewById(R.id.switchToPanini);
		btregForInstallation.setOnClickListener(navigationListener);
		switchToPanini.setOnClickListener(navigationListener);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ImageView shopingCart = (ImageView)toolbar.findViewById(R.id.shoping_cart);
		
		final Context ApplicationContext = getApplicationContext();

		// The consent manager is created once, from the application context, and reused by every
		// later screen instance.
		if (m0_2.b == null) {
			m0_2.b = new m0_2(ApplicationContext);
		}
		consentManager = m0_2.b;
		// Consent requests run only when ads may be shown. Both requests use the same app id.
		if(SettingsHelper.isAdAllowed(MainSettingsActivity.this)) {
			q_2 builder = new q_2();
			builder.z = "ca-app-pub-0000000000000000~0000000000";
			c0_2 requestParams  = new c0_2(builder);
			n0 consentInformation = (n0) ((i0_2) b_2.c(MainSettingsActivity.this).E).a_4();
			ConsentListener successListener = new ConsentListener(MainSettingsActivity.this,0);
			ErrorListener failureListener = new ErrorListener(8);
			// The flag is set while holding the lock on d, before the params are stored and the
			// update task is queued on the SDK's executor.
			synchronized (consentInformation.d) {
				consentInformation.f = true;
			}
			consentInformation.h = requestParams;
			b_2 sdk = consentInformation.b;
			ku updateTask = new ku(sdk, MainSettingsActivity.this, requestParams, successListener, failureListener);
			((Executor) sdk.A).execute(updateTask);

			// A fresh builder and listener codes 1 and 9 keep this request's callbacks apart from
			// the first one's codes 0 and 8.
			builder = new q_2();
			builder.z = "ca-app-pub-0000000000000000~0000000000";
			c0_2 requestParams2 = new c0_2(builder);
			n0 consentInformation2 = (n0) ((i0_2) b_2.c(MainSettingsActivity.this).E).a_4();
			ConsentListener successListener2 = new ConsentListener(MainSettingsActivity.this,1);
			ErrorListener failureListener2 = new ErrorListener(9);
			consentInformation2
					.c(
							MainSettingsActivity.this,
							requestParams2,
							successListener2,
							failureListener2);
		}else{
		    System.out.println("===================  " +SettingsHelper.isAdAllowed(MainSettingsActivity.this));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.inflateMenu(R.menu.menu_main);
		MenuItem moreItem =  menu.findItem(R.id.action_more);
		// The "more" item is visible only when b() returns 3. consentManager is set in onCreate,
		// which runs before this menu is built.
		if (consentManager.a.b() == 3) {
			moreItem.setVisible(true);
		} else {
			moreItem.setVisible(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() == R.id.action_more) {
			// shows the privacy options form, retrying the consent update when it is not available yet
			ShowCallback showCallback = new ShowCallback(this);
			j formLoader = (j) ((i0_2) b_2.c(this).C).a_4();
			v_2.a();
			n0 consentInformation = (n0) ((i0_2) b_2.c(this).E).a_4();
			// With no consent information, code 0 is posted to the callback and nothing is shown.
			if (consentInformation == null) {
				v_2.a.post(new i_2(showCallback, 0));
				return true;
			}
			if (consentInformation.c.c.get() != null || consentInformation.b() == 2) {
				// When b() returns 2, code 2 is posted instead of showing the form.
				if (consentInformation.b() == 2) {
					v_2.a.post(new i_2(showCallback, 2));
					return true;
				}
				g_2 form = (g_2) formLoader.d.get();
				// With no form loaded yet, code 3 is posted.
				if (form == null) {
					v_2.a.post(new i_2(showCallback, 3));
					return true;
				}
				form.a(this, showCallback);
				// After the form is shown, the loader queues a follow-up task on its own executor.
				formLoader.b.execute(new w_2(19, formLoader));
				return true;
			}
			// Code 1 is posted first. A retry then starts only if an update was already requested
			// and no retry is running.
			v_2.a.post(new i_2(showCallback, 1));
			if (consentInformation.e()) {
				boolean retryInProgress;
				synchronized (consentInformation.e) {
					retryInProgress = consentInformation.g;
				}
				if (!retryInProgress) {
					// The retry is marked as running before its task is queued, so a second tap
					// does not start another one.
					consentInformation.d(true);
					b_2 sdk = consentInformation.b;
					c0_2 requestParams = consentInformation.h;
					m0_2 successListener = new m0_2(consentInformation);
					c_2 failureListener = new c_2(12, consentInformation);
					ku updateTask = new ku(sdk, this, requestParams, successListener, failureListener);
					((Executor) sdk.A).execute(updateTask);
					return true;
				}
			}
			Log.w("UserMessagingPlatform",
					"Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.e()
					+ ", retryRequestIsInProgress=" + consentInformation.f());
			return true;
		}
		if (item.getItemId() == android.R.id.home) {

			finish();
			return true;
		}
		if (item.getItemId() == R.id.shareMenu) {
			shareApp();
			return true;
		}
		if (item.getItemId() == R.id.rateUsMenu) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.obdarel.eazytype.hindi.free")));
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Please Try Again",
						Toast.LENGTH_LONG).show();
			}
		}
		else if (item.getItemId() == R.id.likeUs) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/examplepage/")));
		}else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	public void shareThisApp(View view){
		shareApp();
	}

	public void shareApp() {
		// When the keyboard is running and its current editor's inputType is exactly 64, the share
		// text is typed straight into the field.
		if (LatinIME.instance != null && LatinIME.instance.getCurrentInputEditorInfo().inputType == 64) {
			String sAux = "\u0939\u0947\u0932\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0939\u092e  Quick Hindi \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0915\u093e\u092b\u0940 \u0926\u093f\u0928 \u0938\u0947 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930 \u0930\u0939\u0947\u0902 \u0939\u0948\u0964  \u0939\u093f\u0902\u0926\u0940 \u0915\u094b \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947\u0902 \u0932\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a \u092d\u0940 \u0907\u0938\u0915\u093e \u090f\u0915 \u092c\u093e\u0930 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930\u0915\u0947 \u091c\u0930\u0942\u0930 \u0926\u0947\u0916\u0947\u0902\u0964  \n\nDownload Link:\n https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free ";
			LatinIME.textController.insertText(sAux);
			return;
		}
		// If the share chooser fails to start, the error is ignored and nothing is shown.
		try {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			String sAux = "\u0939\u0947\u0932\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0939\u092e  Quick Hindi \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0915\u093e\u092b\u0940 \u0926\u093f\u0928 \u0938\u0947 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930 \u0930\u0939\u0947\u0902 \u0939\u0948\u0964  \u0939\u093f\u0902\u0926\u0940 \u0915\u094b \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947\u0902 \u0932\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a \u092d\u0940 \u0907\u0938\u0915\u093e \u090f\u0915 \u092c\u093e\u0930 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930\u0915\u0947 \u091c\u0930\u0942\u0930 \u0926\u0947\u0916\u0947\u0902\u0964  \n\nDownload Link:\n https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free ";
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
			startActivity(Intent.createChooser(i, "Share Soft Keyboard"));
		} catch (Exception e) {
		}
	}

	public void rateThisApp(View view){
		try {
			Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free"));
			startActivity(i);
			return;
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),"Please Try Again",Toast.LENGTH_LONG).show();
		}
	}
	public void onClickAboutUs(View view){
		Intent i = new Intent();
		i.setClass(this, AboutUsActivity.class);
		// SINGLE_TOP reuses the about screen if it is already on top instead of stacking a new
		// one.
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
