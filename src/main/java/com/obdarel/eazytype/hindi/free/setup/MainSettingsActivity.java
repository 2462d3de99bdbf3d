/*
 * Main settings hub that sends every navigation button to one shared NavigationListener and, when
 * ads are allowed, starts consent-information updates through the consent SDK's classes. onCreate
 * must run first, because it sets consentManager, which onCreateOptionsMenu reads to decide
 * whether the privacy-options item appears. Choosing that item shows a loaded consent form. When
 * no form is ready, it posts an error code to ShowCallback and may queue a single retry of the
 * update using the parameters stored in onCreate. Sharing either types a message into the current
 * editor through the running keyboard or falls back to a system share chooser.
 */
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
import androidx.lifecycle.QueuedTask;

import app.setup.BaseActivity;
import app.setup.ConsentListener;
import app.setup.NavigationListener;
import app.setup.ShowCallback;

import app.util.SettingsHelper;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.gms.internal.ads.ConsentUpdateTask;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import f6.ConsentRequestParameters;

import ga.RetryFailureListener;

import j1.ConsentRequestBuilder;

import j7.ConsentComponents;
import j7.ConsentFormImpl;
import j7.ConsentFormLoader;
import j7.ConsentInformationImpl;
import j7.ConsentManager;
import j7.FormErrorTask;
import j7.LazyProvider;
import j7.MainThreadUtil;

import java.util.concurrent.Executor;

import listener.ErrorListener;

public class MainSettingsActivity extends BaseActivity {
	public static final int defaultValue = 0;
	/**
	 * Points to the process-wide ConsentManager singleton, built from the application context
	 * rather than from this activity.
	 */
	public ConsentManager consentManager ;
	public View themeScreenButton;
	public View removeAdsButton;
	public View speechToTextSettingsButton;
	public View commonSettingsButton;
	public View aboutUsButton;
	public View howToUseButton;
	/**
	 * One instance serves all eight clickable views wired up in onCreate.
	 */
	public final NavigationListener navigationListener = new NavigationListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		EdgeToEdgeHelper.enable(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_settings);
		
		themeScreenButton = findViewById(R.id.goToThemeScreen); 
		removeAdsButton = findViewById(R.id.goToRemoveAds);
		speechToTextSettingsButton = findViewById(R.id.goToSpeechToTextSettings);
		commonSettingsButton = findViewById(R.id.goToCommonSettingsScreen);
		howToUseButton = findViewById(R.id.goToHowToUse);
		aboutUsButton = findViewById(R.id.goToAboutUs);
		themeScreenButton.setOnClickListener(navigationListener);
		removeAdsButton.setOnClickListener(navigationListener);
		speechToTextSettingsButton.setOnClickListener(navigationListener);
		commonSettingsButton.setOnClickListener(navigationListener);
		howToUseButton.setOnClickListener(navigationListener);
		aboutUsButton.setOnClickListener(navigationListener);
		Button paniniKeypadButton = (Button)findViewById(R.id.paniniKeypadBtn);
		Button switchToPanini = (Button)findViewById(R.id.switchToPanini);
		paniniKeypadButton.setOnClickListener(navigationListener);
		switchToPanini.setOnClickListener(navigationListener);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ImageView shopingCart = (ImageView)toolbar.findViewById(R.id.shoping_cart);
		
		final Context applicationContext = getApplicationContext();

		// The singleton is created lazily on first use and reused by later activities.
		if (ConsentManager.instance == null) {
			ConsentManager.instance = new ConsentManager(applicationContext);
		}
		consentManager = ConsentManager.instance;
		// When ads are allowed, two consent updates are issued. The first is built by hand, with
		// listener code 0 and error code 8. The second goes through requestConsentInfoUpdate, with
		// listener code 1 and error code 9. Both use the same ConsentInformationImpl from the lazy
		// provider.
		if(SettingsHelper.isAdAllowed(MainSettingsActivity.this)) {
			ConsentRequestBuilder builder = new ConsentRequestBuilder();
			builder.appId = "ca-app-pub-0000000000000000~0000000000";
			ConsentRequestParameters requestParams  = new ConsentRequestParameters(builder);
			ConsentInformationImpl consentInformation = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(MainSettingsActivity.this).consentInformation).get();
			ConsentListener successListener = new ConsentListener(MainSettingsActivity.this,0);
			ErrorListener failureListener = new ErrorListener(8);
			// The flag is set while holding the lock on updateLock, before the params are stored and the
			// update task is queued on the SDK's executor.
			synchronized (consentInformation.updateLock) {
				consentInformation.updateCalled = true;
			}
			// Storing the parameters here is what lets the retry path in onOptionsItemSelected
			// reuse them later.
			consentInformation.requestParameters = requestParams;
			ConsentComponents sdk = consentInformation.components;
			ConsentUpdateTask updateTask = new ConsentUpdateTask(sdk, MainSettingsActivity.this, requestParams, successListener, failureListener);
			((Executor) sdk.executor).execute(updateTask);

			// A fresh builder and parameter object are used for the second request, so the two
			// requests share no parameter instance.
			builder = new ConsentRequestBuilder();
			builder.appId = "ca-app-pub-0000000000000000~0000000000";
			ConsentRequestParameters requestParams2 = new ConsentRequestParameters(builder);
			ConsentInformationImpl consentInformation2 = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(MainSettingsActivity.this).consentInformation).get();
			ConsentListener successListener2 = new ConsentListener(MainSettingsActivity.this,1);
			ErrorListener failureListener2 = new ErrorListener(9);
			consentInformation2
					.requestConsentInfoUpdate(
							MainSettingsActivity.this,
							requestParams2,
							successListener2,
							failureListener2);
		}else{
		    // With ads not allowed, no consent request is made and only a line is printed;
		    // consentManager has still been set above.
		    System.out.println("===================  " +SettingsHelper.isAdAllowed(MainSettingsActivity.this));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.inflateMenu(R.menu.menu_main);
		MenuItem moreItem =  menu.findItem(R.id.action_more);
		// The "more" item is visible only when getPrivacyOptionsRequirementStatus() returns 3. consentManager is set in onCreate,
		// which runs before this menu is built.
		if (consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == 3) {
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
			ConsentFormLoader formLoader = (ConsentFormLoader) ((LazyProvider) ConsentComponents.get(this).formLoader).get();
			MainThreadUtil.checkMainThread();
			ConsentInformationImpl consentInformation = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(this).consentInformation).get();
			// A missing consent object posts error code 0 to the callback, and no form is shown.
			if (consentInformation == null) {
				MainThreadUtil.handler.post(new FormErrorTask(showCallback, 0));
				return true;
			}
			// This branch is taken when a form is already held or the status is 2. Otherwise code
			// 1 is posted below and a retry may follow.
			if (consentInformation.formSource.form.get() != null || consentInformation.getPrivacyOptionsRequirementStatus() == 2) {
				// When getPrivacyOptionsRequirementStatus() returns 2, code 2 is posted instead of showing the form.
				if (consentInformation.getPrivacyOptionsRequirementStatus() == 2) {
					MainThreadUtil.handler.post(new FormErrorTask(showCallback, 2));
					return true;
				}
				// The form comes from the loader, not from formSource; if the loader has none yet,
				// code 3 is posted instead.
				ConsentFormImpl form = (ConsentFormImpl) formLoader.loadedForm.get();
				if (form == null) {
					MainThreadUtil.handler.post(new FormErrorTask(showCallback, 3));
					return true;
				}
				form.show(this, showCallback);
				formLoader.executor.execute(new QueuedTask(19, formLoader));
				return true;
			}
			// A retry is queued only when an update was already requested and no retry is running.
			// For example, a second tap while a retry is pending skips to the warning log.
			MainThreadUtil.handler.post(new FormErrorTask(showCallback, 1));
			if (consentInformation.consentInfoUpdateHasBeenCalled()) {
				boolean retryInProgress;
				synchronized (consentInformation.retryLock) {
					// The flag is read under retryLock so it agrees with writers that hold the
					// same lock.
					retryInProgress = consentInformation.retryInProgress;
				}
				if (!retryInProgress) {
					// The retry is marked as in progress before the task is queued, so a tap
					// arriving in between cannot queue a second one.
					consentInformation.setRetryInProgress(true);
					ConsentComponents sdk = consentInformation.components;
					ConsentRequestParameters requestParams = consentInformation.requestParameters;
					ConsentManager successListener = new ConsentManager(consentInformation);
					RetryFailureListener failureListener = new RetryFailureListener(12, consentInformation);
					ConsentUpdateTask updateTask = new ConsentUpdateTask(sdk, this, requestParams, successListener, failureListener);
					((Executor) sdk.executor).execute(updateTask);
					return true;
				}
			}
			// Reached when a retry is blocked; the item still counts as handled.
			Log.w("UserMessagingPlatform",
					"Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.consentInfoUpdateHasBeenCalled()
					+ ", retryRequestIsInProgress=" + consentInformation.retryRequestIsInProgress());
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
		// The rate and like-us branches fall through to the shared return true; only unknown items
		// reach the superclass.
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

	/**
	 * Takes a View so it can act as a click handler and simply delegates to shareApp.
	 */
	public void shareThisApp(View view){
		shareApp();
	}

	public void shareApp() {
		// When the keyboard is running and its current editor's inputType is exactly 64, the share
		// text is typed straight into the field.
		if (LatinIME.instance != null && LatinIME.instance.getCurrentInputEditorInfo().inputType == 64) {
			String sAux = "\u0939\u0947\u0932\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0939\u092e  Quick Hindi \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0915\u093e\u092b\u0940 \u0926\u093f\u0928 \u0938\u0947 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930 \u0930\u0939\u0947\u0902 \u0939\u0948\u0964  \u0939\u093f\u0902\u0926\u0940 \u0915\u094b \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947\u0902 \u0932\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a \u092d\u0940 \u0907\u0938\u0915\u093e \u090f\u0915 \u092c\u093e\u0930 \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930\u0915\u0947 \u091c\u0930\u0942\u0930 \u0926\u0947\u0916\u0947\u0902\u0964  \n\nDownload Link:\n https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free ";
			// The text goes straight into the focused field and the method returns without opening
			// the chooser.
			LatinIME.textController.insertText(sAux);
			return;
		}
		// Fallback when the keyboard is not running or the field type differs: a system chooser
		// with the same text, where exceptions are ignored.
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

	/**
	 * A missing market handler shows a toast instead of crashing.
	 */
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
		// FLAG_ACTIVITY_SINGLE_TOP reuses the about screen if it is already on top instead of
		// stacking a second copy.
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
