/*
 * Builds the about-us screen. onCreate appends colored credit, country, title and version text,
 * makes the policy text follow links, shows an email link and sets up the toolbar, hiding the cart
 * image when AdFreeState reports a count of at least one. appendColoredText is the shared step for
 * every colored piece, and each call colors only the text it adds. The options menu repeats the
 * share, rate and like actions of the Panini keypad screen, and onClick opens that screen or an
 * email chooser.
 */
package com.obdarel.eazytype.hindi.free.setup;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.util.AdFreeState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import androidx.appcompat.app.ActionBar;

import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.setup.PolicyLinkMovementMethod;
import app.setup.BaseActivity;
import app.input.click.SuggestionActionListener;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

	
	
public final String countryText = "India"+"\n\n";
public final String titleText = "";
public final String subtitleText = "" ;

public TextView emailView = null;
public final String creditText = "By-"+"\n"+"SAMPLE PUBLISHER PVT. LTD. "+"\n"+"www.sample-publisher.example"+"\n";
	

	
    /**
     * Passed to getPackageInfo as its flags argument, so it asks for no extra package details.
     */
    public static final int NO_FLAGS = 0;
    /**
     * Utility method to append text of specified color to TextView instance passed in.
     * @param textView
     *      text view to which colored text is appended
     * @param text
     *      text to append
     * @param color
     *      text color to be appended
     */
    public static void appendColoredText(TextView textView, String text, int color) {
        // Coloring works by measuring the text before and after the append. With existing text
        // "ab" and new text "xyz", start is 2 and end is 5, so the span covers just the three new
        // characters.
        int start = textView.getText().length();
        textView.append(text);
        int end = textView.getText().length();

        // TextView.append switches the buffer to an editable one when needed, so this cast to
        // Spannable holds after the append.
        Spannable spannableText = (Spannable) textView.getText();
        CharacterStyle style = new ForegroundColorSpan(color);
        spannableText.setSpan(style, start, end, 0);
    }

    @Override
	 public final void onCreate(Bundle savedInstanceState)
		{ EdgeToEdgeHelper.enable(this);
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_about_us);
		 
		 TextView creditView = (TextView) findViewById(R.id.t1);
		 TextView companyView= (TextView) findViewById(R.id.companyName);
		 emailView = (TextView) findViewById(R.id.emailUS);
		 findViewById(R.id.paniniKeypadBtn).setOnClickListener(this);

	        // Both company strings get the same color, but each append adds its own span.
	        int blueColor = Color.parseColor("#0099CC");
	        appendColoredText(companyView, creditText, blueColor);


	        appendColoredText(companyView, countryText, blueColor);
		 
	        // Apply the colored highlights
	        int jerseyColor = Color.parseColor("#E621272B");
	        
	        appendColoredText(creditView, titleText, jerseyColor);
	        appendColoredText(creditView, subtitleText, blueColor);
	        
	        TextView policyView = (TextView) findViewById(R.id.policy_contents);
	        // Links in the policy text are handled by PolicyLinkMovementMethod. The
	        // accept-policies screen builds it with 1 instead of 0.
	        policyView.setMovementMethod(
	                new PolicyLinkMovementMethod(this, 0)
	        );
	        try{
	        	PackageManager packageManager = this.getPackageManager();
	            // getPackageInfo throws when the package is not found. The catch then skips only
	            // the version line, and the rest of onCreate still runs.
	            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), NO_FLAGS);
	            String versionName = packageInfo.versionName;
	            appendColoredText(creditView, "\n\nVersion    : "+versionName, blueColor);
	        }catch(Exception e){
	        	e.printStackTrace();
	        	
	        }
		emailView.setOnClickListener(this);
		 String mystring= getResources()
			.getString(R.string.send_us_email);
		 SpannableString mySpannableString =
			  new SpannableString(mystring);
			 mySpannableString.setSpan (
			   new UnderlineSpan(),
			   0,
			   mySpannableString.length(),
			   0);
			 // The email label comes from the string resource parsed as HTML, so any markup in the
			 // resource turns into spans.
			 emailView.setText(Html.fromHtml(mystring));
		        
		        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

				ActionBar actionBar = getSupportActionBar();
				// Throws NullPointerException here if setSupportActionBar left no action bar.
				Objects.requireNonNull(actionBar);
				   actionBar.setTitle("About us");        
			          
			        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			        
			      //code for icons on action bar
			        ImageView cartImageView = (ImageView) toolbar.findViewById(R.id.shoping_cart);

			        // Once AdFreeState.count reaches 1, the cart is hidden and onCreate returns,
			        // so the cart click listener below is not attached. Otherwise the animated
			        // image is loaded.
			        if(AdFreeState.count(this)>=1){
					cartImageView.setVisibility(View.GONE);
					return;
					} else {
			        RequestBuilder requestBuilder;
			        requestBuilder= Glide.get(this).getRequestManagerRetriever()
			      .get(this)
			      .load(R.raw.cart_gif2)
			      .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
			      requestBuilder.into(new DrawableImageViewTarget(cartImageView));
			      }

	  // Reached only on the branch that loaded the image.
	  cartImageView.setOnClickListener(new SuggestionActionListener(6, this));  
	  
	}  
		@Override
		public final boolean onCreateOptionsMenu(Menu menu) {
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		   toolbar.inflateMenu(R.menu.menu_main);
		   Menu menus = toolbar.getMenu();
			   return true;
		}
		/**
		 * Same dispatch as the Panini keypad screen: home finishes, share and rate run inside try
		 * blocks, like-us opens its page directly, and other ids go to the superclass.
		 */
		@Override
		public final boolean onOptionsItemSelected(MenuItem item) {
		    if (item.getItemId()==android.R.id.home){
		    	finish();
		       return true;
		   }else if (item.getItemId() == R.id.shareMenu) {
			  
		          try {
		              Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		              sharingIntent.setType("text/plain");
		              String shareBody = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Hindi:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free&hl=en&gl=US";
		              sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		              sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
		              startActivity(Intent.createChooser(sharingIntent, "Share Soft Keyboard"));
		          } catch (Exception e) {
		          }
		        
		           return true;
		   }else if (item.getItemId() == R.id.rateUsMenu) {
			   try {
		              
				   startActivity(new Intent(new Intent(Intent.ACTION_VIEW,
				            		Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free"))));
		          } catch (Exception anfe) {
		            
		          	
		          // Shown when no app accepts the market: intent, for example when no store app is
		          // installed.
		          Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
		     		
		          }
		        
		           return true;
		   }else if (item.getItemId() == R.id.likeUs) {     
		          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/")));
		           return true;
		   }
		   return super.onOptionsItemSelected(item);
		}

		/**
		 * Unlike onCreateOptionsMenu, this does not touch the toolbar; returning true keeps the
		 * menu showable.
		 */
		@Override
		public final boolean onPrepareOptionsMenu(Menu menu) {
		  return true;
		  
		}
		/**
		 * Button-callable copy of the rate menu action.
		 */
		public void rateThisApp(View i){
		    try {
		    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free")));
				
		    } catch (Exception anfe) {
		      
		    	
		    	Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
				
		    }
		   
		}
		/**
		 * Button-callable copy of the share menu action, using the chooser title shown here.
		 */
		public void shareThisApp(View i){
		    try {
		        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		        sharingIntent.setType("text/plain");
		        String shareBody = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Hindi:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free&hl=en&gl=US";
		        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
		        startActivity(Intent.createChooser(sharingIntent, "Share Quick Keyboard"));
		    } catch (Exception e) {
		    }
		}


		/**
		 * Clicks come from the Panini keypad button and the email label, both registered in
		 * onCreate; other ids do nothing.
		 */
		public void onClick(View v) {
			int id=v.getId();
			if(id == R.id.paniniKeypadBtn){
				 Intent intent = new Intent();
					intent.setClass(this, AboutPaniniKeypadActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
			}else if (id == R.id.emailUS){
				Uri emailUri = Uri.parse("mailto:"+"contact@sample-publisher-india.example");
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				
				
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@sample-publisher.example"});
				final ApplicationInfo applicationInfo = getApplicationInfo();
		        // labelRes is 0 when the label was not given as a resource. In that case the raw
		        // nonLocalizedLabel is used; otherwise the localized string is used.
		        final int stringId = applicationInfo.labelRes;
		        final String appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : getString(stringId);
		          final String subject = appName;
		         
		        
		        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		        // The message/rfc822 type narrows the chooser to apps that handle email messages.
		        emailIntent.setType("message/rfc822");

		        Intent i = Intent.createChooser(emailIntent, "Send Email");
		       
		         startActivity(i);
			}
		}
}
