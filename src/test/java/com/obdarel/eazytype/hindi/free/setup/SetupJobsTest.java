/*
 * Drives the setup launcher activity under Robolectric through its three states: keyboard not
 * enabled, enabled but not selected, and both enabled and selected. enableKeyboard and
 * selectKeyboard fake the system state the activity reads, namely the enabled input method list on
 * the shadowed InputMethodManager and DEFAULT_INPUT_METHOD in Settings.Secure. Tests set that
 * state before or after launch() and then advance the main looper with idle so the activity's
 * polling runs on virtual time. The static AppPrefs.preferences is nulled before each test, so no
 * cached preferences object survives from an earlier test.
 */
package com.obdarel.eazytype.hindi.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.obdarel.eazytype.hindi.free.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;

/** The setup wizard's jobs, each through the launcher activity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {
    /**
     * Used as the InputMethodInfo package and as the prefix of the component written to
     * DEFAULT_INPUT_METHOD, so both helpers describe the same IME.
     */
    static final String PKG = "com.obdarel.eazytype.hindi.free";
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() {
        AppPrefs.preferences = null;
    }

    /**
     * The enabled list is replaced by a single entry for this package's LatinIME service, so
     * calling this twice still leaves one enabled keyboard.
     */
    void enableKeyboard() {
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(PKG, "com.android.inputmethod.latin.LatinIME", "Hindi", null)));
    }

    /**
     * The value uses the flattened "package/class" component form that DEFAULT_INPUT_METHOD holds.
     */
    void selectKeyboard() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                PKG + "/com.android.inputmethod.latin.LatinIME");
    }

    static SetupBaseActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, so any check the activity
        // makes while starting has already run when this returns.
        return Robolectric.buildActivity(SetupBaseActivity.class).setup().get();
    }

    static void idle(long ms) {
        // Moves the main looper's virtual clock forward by ms and runs every task due by then; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void notEnabledShowsStepOneWithLockedStepTwo() {
        SetupBaseActivity setup = launch();
        assertEquals(View.VISIBLE, setup.stepOneLayout.getVisibility());
        assertEquals(View.GONE, setup.stepTwoLayout.getVisibility());
        assertFalse(setup.selectKeyboardButton.isEnabled());
        assertEquals("Enable Keyboard", setup.enableKeyboardButton.getText().toString());
        // Only the prefix of the help text is checked, so the wording after it can change.
        assertTrue(((android.widget.TextView) setup.findViewById(R.id.helpText1)).getText().toString()
                .startsWith("Enable Quick Hindi Keyboard"));
    }

    @Test
    public void enableAsksPrivacyThenPollsSettingsUntilEnabled() {
        SetupBaseActivity setup = launch();
        setup.enableKeyboardButton.performClick();
        // The first tap only shows the privacy popup, and no intent leaves the activity until the
        // popup is accepted.
        assertTrue(setup.privacyPopup.isShowing());
        assertNull(shadowOf(setup).getNextStartedActivity());

        setup.privacyPopup.getContentView().findViewById(R.id.acceptPrivacy).performClick();
        assertFalse(setup.privacyPopup.isShowing());
        // The agreement is stored in AppPrefs, and the second launch at the end of this test
        // depends on it.
        assertTrue(AppPrefs.preferences.getBoolean("privacy_agreed", false));
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());

        idle(1000);
        // After one virtual second with the IME still missing from the enabled list, the poll has
        // started nothing, which shows it keeps waiting rather than giving up.
        assertNull("still polling", shadowOf(setup).getNextStartedActivity());
        enableKeyboard();
        // Once the IME is enabled, the test expects a poll within 250 ms to notice it and bring
        // SetupBaseActivity back to the front.
        idle(250);
        Intent back = shadowOf(setup).getNextStartedActivity();
        assertEquals(SetupBaseActivity.class.getName(), back.getComponent().getClassName());
        // Three more seconds are idled before checking the done icon and the unlocked step two.
        idle(3000);
        assertEquals(R.drawable.ic_done, setup.enableKeyboardButton.current.icon);
        assertEquals(View.VISIBLE, setup.stepTwoLayout.getVisibility());
        assertTrue(setup.selectKeyboardButton.isEnabled());

        // Once agreed, the enable button goes straight to the system settings.
        SetupBaseActivity again = launch();
        again.enableKeyboardButton.performClick();
        assertFalse(again.privacyPopup.isShowing());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
    }

    @Test
    public void selectingTheKeyboardMovesOnToTheHub() throws Exception {
        // The IME is enabled before launch; otherwise selectKeyboardButton is disabled, as the
        // first test shows, and the click would do nothing.
        enableKeyboard();
        SetupBaseActivity setup = launch();
        setup.selectKeyboardButton.performClick();
        // The click starts a background thread kept in setupThread, and it must still be alive
        // before the selection is faked, or it never sees the change.
        Thread poll = setup.setupThread;
        assertTrue(poll.isAlive());
        selectKeyboard();
        // join waits up to 2 s of real time for the thread to notice the selection and end; the
        // idle then lets the main looper run the step that starts MainSettingsActivity.
        poll.join(2000);
        idle(100);
        assertEquals(MainSettingsActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void enabledAndSelectedGoesStraightToTheHub() {
        // With both set before launch, starting the activity alone opens the hub and finishes it,
        // with no click.
        enableKeyboard();
        selectKeyboard();
        SetupBaseActivity setup = launch();
        Intent hub = shadowOf(setup).getNextStartedActivity();
        assertEquals(MainSettingsActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }
}
