/*
 * Opens each settings screen under Robolectric and checks what it shows, what it starts, and what
 * it stores. Started activities are read from the shadow's queue of started intents, and menu
 * items are clicked through the shadow. Stored switches are read back from AppPrefs.preferences,
 * which is dropped before each test. Some tests build a KeyboardHost after changing a setting,
 * because LatinIME reads settings when its input starts. Those tests then check Settings.instance
 * and SuggestionStripHalperView's statics. The speech and permissions screens are driven by
 * calling onRequestPermissionsResult directly with a chosen answer.
 */
package com.obdarel.eazytype.hindi.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.obdarel.eazytype.hindi.free.KeyboardHost;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.permissions.PermissionsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.keyboard.view.KeyboardTheme;
import app.util.AdFreeState;
import permission.PermissionResultHandler;
import prefs.AppPrefs;
import settings.Settings;

/** The settings hub, the screens it opens, and what the keyboard reads back from them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() {
        // Drops the held preferences, so switches saved by an earlier test do not show up here.
        AppPrefs.preferences = null;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static String started(Activity activity) {
        // getNextStartedActivity consumes the intent, so successive calls see successive starts.
        // If nothing was started it returns null, and getComponent then throws
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static CharSequence title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachHubButtonOpensItsScreen() {
        MainSettingsActivity hub = open(MainSettingsActivity.class);
        // Each row pairs a hub button id with the activity it must start. Each start is consumed
        // right after its click, so the order of rows does not matter.
        Object[][] targets = {
                {R.id.goToThemeScreen, ThemeListActivity.class},
                {R.id.goToRemoveAds, RemoveAdsActivity.class},
                {R.id.goToSpeechToTextSettings, SpeechToTextActivity.class},
                {R.id.goToCommonSettingsScreen, KeyboardSettingsActivity.class},
                {R.id.goToHowToUse, HowToWriteActivity.class},
                {R.id.goToAboutUs, AboutUsActivity.class},
                {R.id.paniniKeypadBtn, AboutPaniniKeypadActivity.class},
                {R.id.switchToPanini, SwitchToPaniniKeypadActivity.class}};
        for (Object[] target : targets) {
            hub.findViewById((Integer) target[0]).performClick();
            assertEquals(((Class<?>) target[1]).getName(), started(hub));
        }
    }

    @Test
    public void hubMenuSharesRatesAndLikes() {
        // A keyboard service is running for the first share; later the test clears
        // LatinIME.instance to cover sharing without one.
        new KeyboardHost(LatinIME.class);
        MainSettingsActivity hub = open(MainSettingsActivity.class);
        // The overflow item action_more must be hidden on the hub's toolbar.
        assertFalse(((Toolbar) hub.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_more).isVisible());
        shadowOf(hub).clickMenuItem(R.id.shareMenu);
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the shared text must
        // contain the app's package id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.obdarel.eazytype.hindi.free"));
        shadowOf(hub).clickMenuItem(R.id.rateUsMenu);
        assertEquals("market://details?id=com.obdarel.eazytype.hindi.free",
                shadowOf(hub).getNextStartedActivity().getDataString());
        shadowOf(hub).clickMenuItem(R.id.likeUs);
        assertEquals("https://www.facebook.com/examplepage/", shadowOf(hub).getNextStartedActivity().getDataString());
        // with the keyboard service not running, share still opens the chooser
        LatinIME.instance = null;
        shadowOf(hub).clickMenuItem(R.id.shareMenu);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).getNextStartedActivity().getAction());

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so "Rate us" takes its failure path and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(hub).clickMenuItem(R.id.rateUsMenu);
        assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIntoAFieldOfInputType64TypesTheText() {
        // With the focused field of input type 64, the share item writes its text straight into
        // that field, which must then contain "Download Link".
        KeyboardHost host = new KeyboardHost(LatinIME.class, 64);
        shadowOf(open(MainSettingsActivity.class)).clickMenuItem(R.id.shareMenu);
        assertTrue(host.field.getText().toString().contains("Download Link"));
    }

    @Test
    public void cartShowsTheGifAndOpensRemoveAdsUnlessAdFree() {
        KeyboardSettingsActivity settings = open(KeyboardSettingsActivity.class);
        ImageView cart = settings.findViewById(R.id.shoping_cart);
        // Polls at most 50 times 100 ms, which is 5 s of main-looper time, for the GIF drawable;
        // it stops as soon as the drawable is set.
        for (int i = 0; i < 50 && cart.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(cart.getDrawable());
        cart.performClick();
        assertEquals(RemoveAdsActivity.class.getName(), started(settings));

        // Lifetime state 1 makes both screens hide the cart as GONE. RemoveAdsActivity, by
        // contrast, uses INVISIBLE.
        AdFreeState.setLifetimeState(context, 1);
        assertEquals(View.GONE, open(KeyboardSettingsActivity.class).findViewById(R.id.shoping_cart).getVisibility());
        assertEquals(View.GONE, open(AboutUsActivity.class).findViewById(R.id.shoping_cart).getVisibility());
    }

    @Test
    public void pickedThemeIsTheKeyboardsTheme() {
        ThemeListActivity themes = open(ThemeListActivity.class);
        GridView grid = themes.findViewById(R.id.themeGrid);
        assertEquals(KeyboardTheme.THEME_NAMES.length, grid.getCount());
        // Clicks position 2 with id 2, the third theme; the stored theme must be THEMES[2].
        grid.performItemClick(null, 2, 2);
        assertEquals(KeyboardTheme.THEMES[2], KeyboardTheme.get(context).themeId);
    }

    @Test
    public void aboutUsOpensWithCreditsAndEmail() {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("About us", title(about));
        assertTrue(text(about, R.id.companyName).contains("SAMPLE PUBLISHER"));
        assertTrue(text(about, R.id.t1).contains("Version"));
        about.findViewById(R.id.emailUS).performClick();
        // The email intent sits inside a chooser's EXTRA_INTENT, with type message/rfc822.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
    }

    @Test
    public void aboutPaniniKeypadOpensWithLinksAndButtons() {
        AboutPaniniKeypadActivity about = open(AboutPaniniKeypadActivity.class);
        assertEquals("About Panini Keypad", title(about));
        // the toolbar holds menu_main's four items once, also after the menu is prepared again
        Menu menu = ((Toolbar) about.findViewById(R.id.toolbar)).getMenu();
        // Preparing the menu again and running the looper must not add menu_main's items a second
        // time, which the size of 4 confirms.
        about.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, menu.size());
        assertTrue(text(about, R.id.wikiLink).contains("wikipedia.org/wiki/Panini_Keypad"));
        about.findViewById(R.id.howToTypeBtn).performClick();
        assertEquals(HowToWriteActivity.class.getName(), started(about));
        about.findViewById(R.id.switchToPanini).performClick();
        assertEquals(SwitchToPaniniKeypadActivity.class.getName(), started(about));
    }

    @Test
    public void switchToPaniniOpensWithItsHowToButton() {
        SwitchToPaniniKeypadActivity screen = open(SwitchToPaniniKeypadActivity.class);
        assertEquals("Switch To Panini Keypad", title(screen));
        screen.findViewById(R.id.howToTypeBtn).performClick();
        assertEquals(HowToWriteActivity.class.getName(), started(screen));
    }

    @Test
    public void policyContentLoadsThePolicyPage() {
        PolicyContentActivity policy = open(PolicyContentActivity.class);
        assertEquals("Privacy Policy", title(policy));
        // The loading dialog is still showing right after setup, and the shadow WebView records
        // the URL that was requested.
        assertTrue(policy.loadingDialog.isShowing());
        WebView web = policy.findViewById(R.id.webView1);
        assertEquals("https://www.policy.example/keyboardPolicies.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void acceptPoliciesStoresTheAgreement() {
        AcceptPoliciesActivity accept = open(AcceptPoliciesActivity.class);
        accept.findViewById(R.id.acceptPrivacy).performClick();
        assertTrue(AppPrefs.isPrivacyAgreed(context));
        // Accepting both stores the agreement and finishes the screen.
        assertTrue(accept.isFinishing());
    }

    @Test
    public void howToWriteOpensWithItsText() {
        HowToWriteActivity howTo = open(HowToWriteActivity.class);
        assertEquals("How to write", title(howTo));
        // The how-to text must contain the Devanagari word, so the Hindi text resource is the one
        // loaded.
        assertTrue(text(howTo, R.id.howToWriteText).contains("नमस्ते"));
    }

    @Test
    public void keyboardSettingsSwitchesReachTheKeyboard() {
        KeyboardSettingsActivity settings = open(KeyboardSettingsActivity.class);
        // The status reads "Hidden" while this switch is unchecked and "Shown" once it is checked.
        assertEquals("Hidden", settings.hideCalculatorStatus.getText().toString());
        settings.hideCalculatorSwitch.setChecked(true);
        assertEquals("Shown", settings.hideCalculatorStatus.getText().toString());
        // switches[i] must write the boolean preference keys[i]; the key is also the assertion
        // message, so a failure names it.
        Switch[] switches = {settings.keypressVibrateSwitch, settings.keySoundSwitch,
                settings.keyPreviewPopupSwitch, settings.doubleSpacePeriodSwitch};
        String[] keys = {"vibrate_on", "sound_on", "popup_on", "pref_key_use_double_space_period"};
        for (int i = 0; i < keys.length; i++) {
            switches[i].setChecked(true);
            assertTrue(keys[i], AppPrefs.preferences.getBoolean(keys[i], false));
        }
        assertEquals("Enabled", settings.keyPreviewStatus.getText().toString());

        // A new host restarts the keyboard's input, so it picks up the preview and calculator
        // settings saved above.
        new KeyboardHost(LatinIME.class);
        assertTrue(Settings.instance.current.keyPreviewPopupOn);
        assertEquals(View.VISIBLE, SuggestionStripHalperView.calculatorBtnContainer.getVisibility());

        // A reopened screen shows the stored state; unchecking the calculator switch then makes
        // the next keyboard hide the calculator button as GONE.
        KeyboardSettingsActivity reopened = open(KeyboardSettingsActivity.class);
        assertTrue(reopened.keyPreviewPopupSwitch.isChecked());
        reopened.hideCalculatorSwitch.setChecked(false);
        new KeyboardHost(LatinIME.class);
        assertEquals(View.GONE, SuggestionStripHalperView.calculatorBtnContainer.getVisibility());
    }

    @Test
    public void speechScreenWithMicrophonePermissionLocksTheSwitchOn() {
        // Permission is granted before the screen opens, because the switch state is set while the
        // screen is being created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechToTextActivity speech = open(SpeechToTextActivity.class);
        assertTrue(speech.speechSwitch.isChecked());
        // With the permission held, the switch is locked on and the voice-input preference is
        // stored as true.
        assertFalse(speech.speechSwitch.isEnabled());
        assertEquals("Activated", speech.statusText.getText().toString());
        assertTrue(AppPrefs.preferences.getBoolean("pref_voice_input_key", false));
    }

    @Test
    public void speechScreenWithoutPermissionAsksAndClosesForTheVoicePanel() {
        // The start_from_speech_view extra marks a launch from the voice panel; a denied answer
        // must then finish the screen.
        Intent fromPanel = new Intent(context, SpeechToTextActivity.class).putExtra("start_from_speech_view", true);
        SpeechToTextActivity speech = Robolectric.buildActivity(SpeechToTextActivity.class, fromPanel).setup().get();
        assertFalse(speech.speechSwitch.isChecked());
        assertEquals("Disabled", speech.statusText.getText().toString());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(speech).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 is passed to the callback directly, so no system dialog is involved.
        speech.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(speech.isFinishing());
    }

    @Test
    public void permissionsScreenAsksAndHandsOnTheAnswer() {
        // The requested permissions and request code arrive as extras; code 7 must appear both in
        // the system request and as the handler's result key.
        Intent ask = new Intent(context, PermissionsActivity.class)
                .putExtra("requested_permissions", new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra("request_code", 7);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        assertEquals(7, shadowOf(screen).getLastRequestedPermission().requestCode);
        int[] answer = {PackageManager.PERMISSION_GRANTED};
        screen.onRequestPermissionsResult(7, new String[]{Manifest.permission.RECORD_AUDIO}, answer);
        // assertEquals on arrays compares identity, so the handler must hold the very array that
        // was passed in.
        assertEquals(answer, PermissionResultHandler.instance.results.get(7));
        assertTrue(screen.isFinishing());
    }
}
