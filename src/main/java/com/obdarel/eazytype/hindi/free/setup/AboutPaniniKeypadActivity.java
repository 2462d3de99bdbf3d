/*
 * Shows an about screen made of link texts, two navigation buttons and a toolbar with an animated
 * cart image and an options menu. onCreate inflates the layout, makes six TextViews follow
 * embedded links and fills them from PaniniAboutLinks or from inline HTML, depending on the API
 * level. It then installs the toolbar as the action bar and starts the image load. Menu items and
 * the two buttons each start another activity or an external intent; failures in share and rate
 * are caught so the screen stays open.
 */
package com.obdarel.eazytype.hindi.free.setup;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import text.PaniniAboutLinks;

import app.input.click.SuggestionActionListener;
import app.setup.BaseActivity;

/**
 * Handles clicks for the two button-like TextViews itself, through onClick.
 */
public class AboutPaniniKeypadActivity extends BaseActivity implements View.OnClickListener {

    public static final int NO_FLAGS = 0;

	
    @Override
 public final void onCreate(Bundle savedInstanceState)
	{ EdgeToEdgeHelper.enable(this);
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.activity_about_paninikeypad);
	 
	TextView p1= (TextView) findViewById(R.id.economictimesurlList);
TextView p2= (TextView) findViewById(R.id.wikiLink);
TextView p3= (TextView) findViewById(R.id.noidaStartupEconomicTimes);
TextView p4= (TextView) findViewById(R.id.youtubeLinkHowToType);
TextView p5= (TextView) findViewById(R.id.youtubeLinkAbhijitBhattacharjee);
TextView p6= (TextView) findViewById(R.id.youtubeLinkUserExperience);
TextView p7= (TextView) findViewById(R.id.howToTypeBtn);
TextView p8= (TextView) findViewById(R.id.switchToPanini);
// LinkMovementMethod makes the URL spans in these six texts respond to taps; without it the links
// would show but do nothing. p7 and p8 use a click listener instead.
p1.setMovementMethod(LinkMovementMethod.getInstance());
p2.setMovementMethod(LinkMovementMethod.getInstance());
p4.setMovementMethod(LinkMovementMethod.getInstance());
p5.setMovementMethod(LinkMovementMethod.getInstance());
p6.setMovementMethod(LinkMovementMethod.getInstance());
p3.setMovementMethod(LinkMovementMethod.getInstance());
p7.setOnClickListener(this);
p8.setOnClickListener(this);
	// From API 24 (N) each text comes from PaniniAboutLinks. Older releases parse inline HTML
	// with the one-argument Html.fromHtml, which is deprecated from N on.
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
		p1.setText(PaniniAboutLinks.economicTimesText());
	}else {
		// The anchor tags become URL spans, which open through the movement method set above.
		p1.setText(Html.fromHtml("<h2>Economic Times:&nbsp;&nbsp;</h2><font color=\"blue\"  face=\"fantasy\"><a href=\"https://economictimes.indiatimes.com/north/how-ravi-sample-founder-of-sample-design-labs-developed-solutions-for-mobile-texting/articleshow/15041713.cms?from=mdr\" target=\"_blank\"> How Ravi Sample founder of Sample Design Labs developed solutions for mobile texting</a></font>"));
	}
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
		p3.setText(PaniniAboutLinks.startupNewsText());
	}else {
		p3.setText(Html.fromHtml("<h2>Economic Times :&nbsp;&nbsp;</h2><font color=\"blue\"><a href=\"https://economictimes.indiatimes.com/tech/hardware/noida-start-up-panini-keypad-breaking-language-barriers-on-mobile-phones/articleshow/8911923.cms?from=mdr\" target=\"_blank\">Noida start up Panini Keypad breaking language barriers on mobile phones</a></font>"));
	}
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
		p2.setText(PaniniAboutLinks.wikiText());
	}else {
		p2.setText(Html.fromHtml("<h2>Wikipedia.org : Panini Keypad&nbsp;&nbsp;</h2><font color=\"blue\"  face=\"fantasy\"><a href=\"https://en.wikipedia.org/wiki/Panini_Keypad\" target=\"_blank\">https://en.wikipedia.org/wiki/Panini_Keypad</a></font>"));
	}
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
		p4.setText(PaniniAboutLinks.howToTypeText());
	}else {
		p4.setText(Html.fromHtml("<h2>Youtube: How to type&nbsp;&nbsp;</h2> <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=75vdIfvBgC8\" target=\"_blank\">https://www.youtube.com/watch?v=75vdIfvBgC8</a></font>"));
	}
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
		p5.setText(PaniniAboutLinks.founderVideoText());
	}else {
		p5.setText(Html.fromHtml("<h2>Youtube- Ravi Sample:&nbsp;&nbsp;</h2> <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=l77OWFsjFuw\" target=\"_blank\">https://www.youtube.com/watch?v=l77OWFsjFuw</a></font>"));
	}
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
		p6.setText(PaniniAboutLinks.userExperienceText());
	}else {
		p6.setText(Html.fromHtml("<h2>Youtube- Panini Keypad - User Experiences :&nbsp;&nbsp;</h2> <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=eNqCPEYzfTE\" target=\"_blank\">https://www.youtube.com/watch?v=eNqCPEYzfTE</a></font>"));
	}
	
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
      // This call must come first, because getSupportActionBar returns null until a toolbar or
      // action bar is installed, and the next lines depend on it.
      setSupportActionBar(toolbar);

      getSupportActionBar().setTitle("About Panini Keypad");
          
        // Shows the up arrow. Its tap arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        
        //code for icons on action bar
        ImageView cartImageView = (ImageView) toolbar.findViewById(R.id.shoping_cart);

                // Builds a request for R.raw.cart_gif2 with RequestOptions using
                // DiskCacheStrategy.AUTOMATIC, then passes it to an image view target bound to
                // cartImageView.
                RequestBuilder requestBuilder;
                requestBuilder= Glide.get(this).getRequestManagerRetriever()
                .get(this)
                .load(R.raw.cart_gif2)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
                // into() starts the load and returns at once; the image appears when Glide
                // finishes.
                requestBuilder.into(new DrawableImageViewTarget(cartImageView));
      // The about-us screen passes 6 to the same listener for its cart image.
      cartImageView.setOnClickListener(new SuggestionActionListener(5, this));
        
}  
/**
 * Inflates menu_main straight into the toolbar's own menu rather than into the menu argument.
 * Returning true lets the menu show.
 */
@Override
public final boolean onCreateOptionsMenu(Menu menu) {
	Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
   toolbar.inflateMenu(R.menu.menu_main);
   Menu menus = toolbar.getMenu();
   return true;
}
/**
 * Matches the item id against the home arrow and three menu entries; any other id goes to the
 * superclass.
 */
@Override
public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId()==android.R.id.home){
    	finish();
       return true;
   }else if (item.getItemId() == R.id.shareMenu) {
	  
        // Any exception from building or starting the chooser is swallowed, and the item still
        // counts as handled.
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
	   // A market: URI needs an installed store app. When no app can take it, startActivity throws
	   // and the user sees a toast instead of a crash.
	   try {
        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free")));
    		
        } catch (Exception anfe) {
          
        	Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
   		
        }
      
         return true;
   }else if (item.getItemId() == R.id.likeUs) {     
        // This start has no try block, so an exception from startActivity leaves this method.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/")));
         return true;
   }
   return super.onOptionsItemSelected(item);
}

/**
 * Returns true without changing anything, so the toolbar menu stays as it was inflated.
 */
@Override
public final boolean onPrepareOptionsMenu(Menu menu) {
	Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
   Menu menus = toolbar.getMenu();
   return true;
   
}
/**
 * Opens the same store intent as the rate menu item. It takes a View so it fits the click-handler
 * signature.
 */
public void rateThisApp(View i){
    try {
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free")));
		
    } catch (Exception anfe) {
      
    	
    	Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
		
    }
   
}
/**
 * Sends the same share intent as the menu item, but with a different chooser title.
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
 * FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top of the task instead of
 * stacking a second copy. Clicks from any other view are ignored.
 */
public void onClick(View v) {
		int id=v.getId();
		if(id == R.id.howToTypeBtn){
			 Intent intent = new Intent();
				intent.setClass(this, HowToWriteActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
		}else if(id == R.id.switchToPanini){
			Intent intent = new Intent();
			intent.setClass(this, SwitchToPaniniKeypadActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}
}
