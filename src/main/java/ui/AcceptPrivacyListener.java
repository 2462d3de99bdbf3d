/*
 * Records acceptance under the same "privacy_agreed" key that AppPrefs.isPrivacyAgreed reads, then
 * closes the screen. The write uses apply, so finish does not wait for the disk.
 */
package ui;

import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.AcceptPoliciesActivity;

import prefs.AppPrefs;

/** "Accept" on the policies screen: the agreement is stored as the setup popup stores it. */
public final class AcceptPrivacyListener implements View.OnClickListener {

    public final AcceptPoliciesActivity activity;

    public AcceptPrivacyListener(AcceptPoliciesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.get(activity).edit().putBoolean("privacy_agreed", true).apply();
        activity.finish();
    }
}
