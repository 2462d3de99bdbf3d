/*
 * Runs a two-step keyboard setup screen: step one enables this input method in system settings,
 * and step two makes it the active one. onCreate builds the layout and a privacy popup, and styles
 * the two morphing buttons. It then asks InputMethodChecker whether the keyboard is enabled and
 * whether it is selected, and uses the answers to choose which step's layout, label and buttons
 * are live. showCompletedState morphs a button into a green done badge and runs the same state
 * check again, so the screen can move forward after either step. When both checks pass at
 * creation, control moves to MainSettingsActivity and this activity finishes. onCreate must assign
 * every view field before showCompletedState runs.
 */
package com.obdarel.eazytype.hindi.free.setup;

import app.setup.SetupThread;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.setup.BaseActivity;
import app.setup.InputMethodPickerClickListener;
import app.setup.InputMethodSettingsClickListener;
import app.setup.PolicyLinkMovementMethod;
import app.setup.PrivacyAgreeClickListener;
import app.setup.SetupCompletionHandler;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.views.morphingbutton.impl.LinearProgressButton;

import app.edge.EdgeToEdgeHelper;

import d4.InputMethodChecker;

import com.obdarel.eazytype.hindi.free.views.morphingbutton.impl.MorphButton;
import app.morph.MorphParams;

import androidx.core.text.HtmlCompat;

public class SetupBaseActivity extends BaseActivity {

    /**
     * Fetched in onCreate and passed to every InputMethodChecker call, so it must be set before
     * any state check.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Static, so it outlives a single activity instance; every onCreate replaces it with a handler
     * built from the newest activity and manager.
     */
    public static SetupCompletionHandler setupCompletionHandler;
    /**
     * Found by id in onCreate and null if the layout lacks it, which is why the state checks first
     * test both buttons for null.
     */
    public LinearProgressButton enableKeyboardButton;
    public LinearProgressButton selectKeyboardButton;
    public final String switchKeyboardHelpText = "Switch to <font color=\"#000000\">Quick Hindi Keyboad</font> (\u0921\u093f\u092b\u093c\u0949\u0932\u094d\u091f \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u091a\u0941\u0928\u0947\u0902 )";
    public final String noteHtml = "<font color=\"#950806\">Note:  </font> Only 2 steps to switch to Quick Hindi keyboard.";
    public final String enableKeyboardHelpText = "Enable <font color=\"#000000\">Quick Hindi Keyboard</font> (\u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0938\u0915\u094d\u0930\u093f\u092f \u0915\u0930\u0947\u0902)<br/>";
    public final String youtubeHelpHtml = "<h5><font color=\"red\">Youtube Video \u0926\u0947\u0916\u0947\u0902 :</font> Quick Hindi Keybord \u0915\u094b \u095e\u094b\u0928 \u092e\u0947\u0902 \u0932\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u0948\u0938\u0947 \u0924\u0948\u092f\u093e\u0930 \u0915\u0930\u0947\u0902 (\u0915\u0948\u0938\u0947 \u0938\u0915\u094d\u0930\u093f\u092f \u0915\u0930\u0947\u0902)<br> \u0928\u0940\u091a\u0947 \u0926\u093f\u090f \u0917\u090f \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 :</br> &nbsp;&nbsp;</h5>" +
            " <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=cHwtWWPcCdc\" target=\"_blank\">https://www.youtube.com/watch?v=cHwtWWPcCdc</a></font>";


    /**
     * Built in onCreate at wrap-content size; touches outside it are allowed to dismiss it.
     */
    public PopupWindow privacyPopup = null;

    public LinearLayout stepOneLayout;
    public LinearLayout stepTwoLayout;
    public TextView stepOneLabel;

    public TextView stepTwoLabel;

    public SetupThread setupThread = null;
    public int currentStep=1;

    // buttonNum 1 styles the enable button, 2 the select button
    public final void styleButton(MorphButton button, int duration, int buttonNum) {
        // A null button is ignored, and any buttonNum other than 1 or 2 does nothing; both
        // branches share size and colours and differ only in the label.
        if (button != null) {
            if (buttonNum == 1) {
                MorphParams enableKeyboardParams = new MorphParams();
                enableKeyboardParams.duration = duration;
                enableKeyboardParams.cornerRadius = dimen(R.dimen.mb_corner_radius_2);
                enableKeyboardParams.width = dimen(R.dimen.mb_width_200);
                enableKeyboardParams.height = dimen(R.dimen.mb_height_66);
                enableKeyboardParams.color = color(R.color.mb_blue);
                enableKeyboardParams.colorPressed = color(R.color.mb_blue_dark);
                enableKeyboardParams.text = getString(R.string.mb_button_enable_keyboard);
                // Callers in this class pass 0 as the duration, to restyle without a timed
                // transition.
                button.morph(enableKeyboardParams);
            }

            if (buttonNum == 2) {
                MorphParams selectKeyboardParams = new MorphParams();
                selectKeyboardParams.duration = duration;
                selectKeyboardParams.cornerRadius = dimen(R.dimen.mb_corner_radius_2);
                selectKeyboardParams.width = dimen(R.dimen.mb_width_200);
                selectKeyboardParams.height = dimen(R.dimen.mb_height_66);
                selectKeyboardParams.color = color(R.color.mb_blue);
                selectKeyboardParams.colorPressed = color(R.color.mb_blue_dark);
                selectKeyboardParams.text = getString(R.string.mb_button_select_keyboard);
                button.morph(selectKeyboardParams);
            }
        }
    }

    /**
     * Morphs the given button into the completed badge, then re-derives the whole screen from the
     * live keyboard state; the if blocks below run in order, so a later matching block overrides
     * visibility set by an earlier one.
     */
    public final void showCompletedState(MorphButton button) {
        MorphParams completedParams = new MorphParams();
        completedParams.duration = getResources().getInteger(R.integer.mb_animation);
        completedParams.cornerRadius = dimen(R.dimen.mb_height_56);
        // Width, height and corner radius all use the same 56 dimension, so the button collapses
        // from its 200-wide shape into a small square badge.
        completedParams.width = dimen(R.dimen.mb_height_56);
        completedParams.height = dimen(R.dimen.mb_height_56);
        completedParams.color = color(R.color.mb_green);
        completedParams.colorPressed = color(R.color.mb_green_dark);
        completedParams.icon = R.drawable.ic_done;
        button.morph(completedParams);
        if (enableKeyboardButton != null && selectKeyboardButton != null) {
            // Example: enabled is true and selected is false. This block shows step two, the block
            // at 117 is skipped, the block at 126 unlocks the select button, and the block at 137
            // is skipped.
            if (InputMethodChecker.isKeyboardEnabled(this, inputMethodManager)) {
                    enableKeyboardButton.setEnabled(false);
                    enableKeyboardButton.setClickable(false);
                    stepOneLayout.setVisibility(View.GONE);
                    stepTwoLayout.setVisibility(View.VISIBLE);
                    stepTwoLabel.setVisibility(View.VISIBLE);
                    stepOneLabel.setVisibility(View.GONE);

            }
            else {
                // If the keyboard is not enabled, the enable button goes back to its normal style,
                // undoing any earlier completed morph.
                styleButton(enableKeyboardButton, 0, 1);
            }

            if(!InputMethodChecker.isKeyboardSelected(this, inputMethodManager) && !InputMethodChecker.isKeyboardEnabled(this,inputMethodManager)){
                selectKeyboardButton.setEnabled(false);
                selectKeyboardButton.setClickable(false);
                stepOneLayout.setVisibility(View.VISIBLE);
                stepTwoLayout.setVisibility(View.GONE);
                stepTwoLabel.setVisibility(View.GONE);
                stepOneLabel.setVisibility(View.VISIBLE);
            }

            if (!InputMethodChecker.isKeyboardSelected(this, inputMethodManager) && InputMethodChecker.isKeyboardEnabled(this, inputMethodManager)) {


                selectKeyboardButton.setEnabled(true);
                selectKeyboardButton.setClickable(true);
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
                stepTwoLabel.setVisibility(View.VISIBLE);
                stepOneLabel.setVisibility(View.GONE);
            }

            // When both checks are true, this runs after the step-two block above and hides both
            // steps and both labels, leaving only the done badges.
            if (InputMethodChecker.isKeyboardEnabled(this, inputMethodManager)&& InputMethodChecker.isKeyboardSelected(this, inputMethodManager)) {


                selectKeyboardButton.setEnabled(false);
                selectKeyboardButton.setClickable(false);
                enableKeyboardButton.setEnabled(false);
                enableKeyboardButton.setClickable(false);
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.GONE);
                stepTwoLabel.setVisibility(View.GONE);
                stepOneLabel.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on before super.onCreate and before the content view is set.
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_wizard_activity_main);
        stepOneLayout = findViewById(R.id.stepOneParent);
        stepTwoLayout = findViewById(R.id.stepTwoParent);
         stepOneLabel = findViewById(R.id.stepOneLabel);
         stepTwoLabel = findViewById(R.id.stepTwoLabel);

        // The manager must exist before the completion handler and the state checks that use it.
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        setupCompletionHandler = new SetupCompletionHandler(this, inputMethodManager);
        enableKeyboardButton = findViewById(R.id.enableKeyboardBtn);
        selectKeyboardButton = findViewById(R.id.selectKeyboardBtn);

        // Defaults to step one; the state checks below may change this.
        stepOneLayout.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
        stepTwoLabel.setVisibility(View.GONE);
        TextView note = findViewById(R.id.noteText);
        note.setText(Html.fromHtml(noteHtml));
            // The accept button and the policy links inside the popup are wired here; the popup
            // itself is not shown during onCreate.
            privacyPopup =  new PopupWindow(SetupBaseActivity.this);
            LayoutInflater layoutInflater = getLayoutInflater();
            View popupView = layoutInflater.inflate(R.layout.privacy_dialog_layout,null);
            privacyPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            privacyPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            privacyPopup.setContentView(popupView);
            privacyPopup.setOutsideTouchable(true);


            Button privacyAcceptButton = (Button) popupView.findViewById(R.id.acceptPrivacy);
            privacyAcceptButton.setOnClickListener(new PrivacyAgreeClickListener(this));

            TextView policyTextView = (TextView)popupView.findViewById(R.id.policy_contents);
            policyTextView.setMovementMethod(new PolicyLinkMovementMethod(this,2));


        // The select button gets its normal style first, so every later branch starts from that
        // label.
        if (selectKeyboardButton != null) {
            styleButton(selectKeyboardButton, 0, 2);
        }
        if (enableKeyboardButton != null && selectKeyboardButton != null) {

            // Enabled: the enable button is locked and morphed to done. showCompletedState then
            // re-runs the full state check, relying on the view fields assigned above.
            if (InputMethodChecker.isKeyboardEnabled(this, inputMethodManager)) {
                    enableKeyboardButton.setEnabled(false);
                    enableKeyboardButton.setClickable(false);
                     showCompletedState(enableKeyboardButton);
                    stepOneLayout.setVisibility(View.GONE);
                    stepTwoLayout.setVisibility(View.VISIBLE);
                    stepTwoLabel.setVisibility(View.VISIBLE);
                    stepOneLabel.setVisibility(View.GONE);

            }
            else {
                    stepOneLayout.setVisibility(View.VISIBLE);
                    stepTwoLayout.setVisibility(View.GONE);
                    stepTwoLabel.setVisibility(View.GONE);
                    stepOneLabel.setVisibility(View.VISIBLE);
                    styleButton(enableKeyboardButton, 0, 1);
            }

            // Neither enabled nor selected: only step one is live, and the select button stays
            // locked.
            if(!InputMethodChecker.isKeyboardSelected(this, inputMethodManager) && !InputMethodChecker.isKeyboardEnabled(this,inputMethodManager)){
                selectKeyboardButton.setEnabled(false);
                selectKeyboardButton.setClickable(false);
                stepOneLayout.setVisibility(View.VISIBLE);
                stepTwoLayout.setVisibility(View.GONE);
                stepTwoLabel.setVisibility(View.GONE);
                stepOneLabel.setVisibility(View.VISIBLE);
                styleButton(selectKeyboardButton, 0, 2);
            }

            // Selected but not enabled: the select button is unlocked while step one stays
            // visible.
            if (InputMethodChecker.isKeyboardSelected(this, inputMethodManager) && !InputMethodChecker.isKeyboardEnabled(this, inputMethodManager)) {


                selectKeyboardButton.setEnabled(true);
                selectKeyboardButton.setClickable(true);
                    stepOneLayout.setVisibility(View.VISIBLE);
                    stepTwoLayout.setVisibility(View.GONE);
                    stepTwoLabel.setVisibility(View.GONE);
                    stepOneLabel.setVisibility(View.VISIBLE);
                    styleButton(selectKeyboardButton, 0, 2);
            }

            // Both enabled and selected: setup is finished, so both buttons become done badges and
            // the screen hands off to the settings activity.
            if (InputMethodChecker.isKeyboardEnabled(this, inputMethodManager)&& InputMethodChecker.isKeyboardSelected(this, inputMethodManager)) {


                selectKeyboardButton.setEnabled(false);
                selectKeyboardButton.setClickable(false);

                enableKeyboardButton.setEnabled(false);
                enableKeyboardButton.setClickable(false);
                showCompletedState(selectKeyboardButton);
                showCompletedState(enableKeyboardButton);
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.GONE);
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLabel.setVisibility(View.GONE);
                    // setup is complete, continue to the settings screen
                    Intent settings = new Intent();
                    settings.setClass(SetupBaseActivity.this,
                            MainSettingsActivity.class);
                    // CLEAR_TOP removes activities above an existing settings instance, and
                    // SINGLE_TOP reuses it if it is already on top instead of creating a new one.
                    settings.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(settings);
                    // finish does not return from onCreate, so the link, help text and listeners
                    // below are still set on the finishing activity.
                    finish();

            }
        }
        TextView youtubelink = findViewById(R.id.youtubeLinkHowSetup);
        // LinkMovementMethod makes the anchor in the video help text respond to taps.
        youtubelink.setMovementMethod(LinkMovementMethod.getInstance());

        // From N onward HtmlCompat is used. Older versions use the one-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            youtubelink.setText(HtmlCompat.fromHtml(youtubeHelpHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            youtubelink.setText(Html.fromHtml(youtubeHelpHtml));
        }


        TextView helpText1 = findViewById(R.id.helpText1);
        helpText1.setText(Html.fromHtml(enableKeyboardHelpText));
        TextView helpText2 = findViewById(R.id.helpText2);
        helpText2.setText(Html.fromHtml(switchKeyboardHelpText));


        // Listeners are attached only when the enable button exists; the select button is used
        // without its own null check, so the layout must supply both buttons.
        if (enableKeyboardButton == null) {
            return;
        }
        // The enable button opens input method settings (step one); the select button opens the
        // input method picker (step two).
        enableKeyboardButton.setOnClickListener(new InputMethodSettingsClickListener(this));
        selectKeyboardButton.setOnClickListener(new InputMethodPickerClickListener(this));
    }
}
