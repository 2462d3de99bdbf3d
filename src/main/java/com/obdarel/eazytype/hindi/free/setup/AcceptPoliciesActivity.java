/*
 * Shows the privacy policy layout with an accept button whose click goes to AcceptPrivacyListener,
 * and makes links in the policy text tappable through PolicyLinkMovementMethod.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import app.setup.BaseActivity;

import ui.AcceptPrivacyListener;
import app.setup.PolicyLinkMovementMethod;

/**
 * Activity to allow privacy policy acceptance.
 */
public class AcceptPoliciesActivity extends BaseActivity {
    @Override
	 public final void onCreate(Bundle savedInstanceState)
	  {   EdgeToEdgeHelper.enable(this);
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.privacy_dialog_layout);
		  Button okButton = (Button) findViewById(R.id.acceptPrivacy);
		  // Gives the accept button initial focus, so a keyboard or directional pad starts on it.
		  okButton.requestFocus();
		  okButton.setOnClickListener(new AcceptPrivacyListener(this));
		  TextView eulaView = (TextView) findViewById(R.id.policy_contents);
	        // Built with 1 here and with 0 on the about-us screen.
	        eulaView.setMovementMethod(
	                new PolicyLinkMovementMethod(this, 1)
	        );
       
	  }

}
