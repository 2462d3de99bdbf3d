/*
 * Shows and tracks the two ad-removal products: a one-time purchase "removead_04" and a yearly
 * subscription "removead_02". onCreate builds a billing client with this activity as its purchases
 * listener and starts a connection with queries for both products. The product details callback
 * fills the buy and subscribe buttons with prices on the UI thread. The purchase callbacks set
 * AppPrefs and AdFreeState flags and write purchase and expiry dates into the
 * "in_appPurchaseDetails" preferences. refreshPurchaseStatus runs on every resume and redraws the
 * status views from those stored dates alone, so the preferences are the state the callbacks share
 * with later visits.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.obdarel.eazytype.hindi.free.R;

import app.edge.EdgeToEdgeHelper;

import app.productquery.ProductParamsBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.sync.BillingSetupTask;
import app.sync.TemperatureUnits;

import org.json.JSONObject;

import app.calc.UnitConverterButtonListener;

import app.productlist.ProductListBuilder;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.PricingPhase;
import app.billing.SubscriptionOfferDetails;
import app.billing.ProductDetails;
import app.billing.QueryPurchasesResponseListener;
import app.billing.ProductDetailsResponseListener;
import app.billing.PurchaseHistoryResponseListener;
import app.billing.PurchasesUpdatedListener;
import app.billing.ProductDetailsParams;

import app.setup.BaseActivity;
import app.setup.RemoveAdsClickListener;
import app.setup.NoOpClickListener;

import app.util.AdFreeState;

import app.keyboard.KeyboardConstants;

import app.billingsetup.BillingClientBuilder;

import app.queryparams.QueryProductDetailsParams;

import prefs.AppPrefs;

import app.collect.ImmutableItemList;

import app.checks.ElementChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Single activity that is both the screen and the listener for every billing callback, so all of
 * them can write to the same views and preference file.
 */
public  class RemoveAdsActivity extends BaseActivity implements View.OnClickListener
        , PurchasesUpdatedListener, PurchaseHistoryResponseListener, QueryPurchasesResponseListener, ProductDetailsResponseListener {
    public static final int NO_FLAGS = 0;

    public BillingClient billingClient;
    /**
     * First non-empty purchase history list seen by onPurchaseHistoryResponse; once set it is
     * never replaced, and later history callbacks treat it as already handled.
     */
    public List purchaseHistory;


    public TextView oneYearSubsText;
    public CardView oneYearSubsCard;
    public TextView subscriptionStatusText;
    public TextView lifetimeStatusText;
    public TextView subscriptionStatusLabel;
    public Button purchaseButton;
    /**
     * Opened in onCreate as "in_appPurchaseDetails"; holds SubsExpiryDate/SubsExpiryTime and
     * lifeTimePurchaseDate/lifeTimePurchaseTime, with -1 times and null dates meaning nothing
     * recorded.
     */
    public SharedPreferences purchaseDetailsPrefs;

    /**
     * Only "removead_04" is ever added, in onCreate.
     */
    public final ArrayList<String> productIds = new ArrayList<>();

    /**
     * Last lists shown by showProductDetails for each product type; they stay null until a
     * non-empty response of that type arrives.
     */
    public ArrayList<ProductDetails> inAppProductDetails = null;
    public ArrayList<ProductDetails> subsProductDetails = null;
    public String subsPrice = null;

    /**
     * Runs on the UI thread via handlePurchases. Only the first element decides the type and
     * supplies the price, so each query is expected to return a single product; an empty list
     * changes nothing.
     */
    public final void showProductDetails(ArrayList<ProductDetails> productDetailsList) {

        if(productDetailsList.size()>0) {

            // An "inapp" result is the lifetime product, so its one-time price goes on the
            // purchase button, e.g. "Buy" followed by the formatted price on a new line.
            if (productDetailsList.get(0).productType.equals("inapp")) {
                inAppProductDetails = productDetailsList;
                productDetailsList.get(0).getOneTimeOfferDetails();

                ProductDetails productDetails = productDetailsList.get(0);

                System.out.println("productDetailsList.toString === : " + productDetails.toString());
                String formatedPriceOfSubscription = productDetails.getOneTimeOfferDetails().formattedPrice;
                System.out.println("formatedPriceOfSubscription----------- === : " + formatedPriceOfSubscription);

                purchaseButton.setText("Buy\n" + formatedPriceOfSubscription);
            }

            // A "subs" result is the yearly subscription; the price text goes on the subscribe
            // view rather than the purchase button.
            if (productDetailsList.get(0).productType.equals("subs")) {
                subsProductDetails = productDetailsList;
                productDetailsList.get(0).getOneTimeOfferDetails();

                ProductDetails productDetails = productDetailsList.get(0);
                System.out.println("productDetailsList.toString === : " + productDetails.toString());
                // The third pricing phase of the first offer holds the yearly price
                subsPrice = ((PricingPhase) ((SubscriptionOfferDetails) productDetails.subscriptionOfferDetails.get(0)).pricingPhases.pricingPhaseList.get(2)).formattedPrice;
                System.out.println("formatedPriceOfSubscription === : " + subsPrice);
                oneYearSubsText.setText("Subscribe\n" + subsPrice + " per year");
            }

        }
    }

    // Product details may arrive off the main thread; they are shown on it. TaskRunnable case 22
    // (the query timed out) hands an empty list straight to handlePurchases.
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // The incoming list is copied into a new ArrayList before being handed over, so the
        // UI-thread step works on its own list.
        handlePurchases(new ArrayList<>(productDetailsList));
    }

    /**
     * Only switches to the UI thread; the views touched by showProductDetails must not be changed
     * from the billing thread.
     */
    public final void handlePurchases(ArrayList productDetailsList) {
        runOnUiThread(() -> showProductDetails(productDetailsList));
    }

    /**
     * Applies one history record to the screen and preferences. The product ids come from the list
     * argument, but the purchase time for every id is read from the single record passed in.
     */
    public final void handlePurchaseHistory(ArrayList<String> mPrchasesList, PurchaseHistoryRecord purchaseHistoryRecord) {


        final JSONObject purchaseDetails = purchaseHistoryRecord.c;


        // No product ids in the record clears all four stored values, so the next
        // refreshPurchaseStatus shows neither purchase.
        if (mPrchasesList.size() == 0) {
            purchaseDetailsPrefs.edit().putString("SubsExpiryDate", null).apply();
            purchaseDetailsPrefs.edit().putLong("SubsExpiryTime", -1).apply();
            purchaseDetailsPrefs.edit().putString("lifeTimePurchaseDate", null).apply();
            purchaseDetailsPrefs.edit().putLong("lifeTimePurchaseTime", -1).apply();
        }

        for (int i = 0; i < mPrchasesList.size(); i++) {
            System.out.println("mPrchasesHistoryList Product Name : " + mPrchasesList.get(i));


            // Subscription id: its status is only drawn when no lifetime purchase is stored.
            if (mPrchasesList.get(i).toString().equals("removead_02")) {

                long lifeTimePurchaseTime = purchaseDetailsPrefs.getLong("lifeTimePurchaseTime", -1);
                // Maps the stored lifetime time to a case: -1 (nothing stored) goes to case 0, any
                // value below -1 to case -1, anything else to case 1; only case 0 does work.
                switch(lifeTimePurchaseTime == -1 ? 0 : (lifeTimePurchaseTime < -1 ? -1 : 1)){
                    case -1:

                        break;
                    case 0:

                        // optLong gives 0 when "purchaseTime" is missing, which makes the expiry
                        // one year after the epoch and so always in the past.
                        long time = purchaseDetails.optLong("purchaseTime");

                        Calendar getCheckExpiry = Calendar.getInstance();
                        getCheckExpiry.setTimeInMillis(time);
                        // Expiry is one calendar year after purchase. Example: bought 400 days
                        // ago, so expiry was about 35 days ago, diff is negative and the expired
                        // branch below runs.
                        getCheckExpiry.add(Calendar.YEAR, +1);
                        Date expiryDate = new Date(getCheckExpiry.getTimeInMillis());
                        Date todaysDate = new Date(System.currentTimeMillis());
                        long diff = expiryDate.getTime() - todaysDate.getTime();
                        // Whole days left, wrapped at 365 and used only in the log line.
                        // 1000*60*60*24 is 86,400,000 and fits in an int.
                        long diffDays = (diff / (1000 * 60 * 60 * 24)) % 365;

                        purchaseButton.setEnabled(true);
                        purchaseButton.setVisibility(View.VISIBLE);

                        String mydate = DateFormat.format("dd/MM/yyyy", new Date(getCheckExpiry.getTimeInMillis())).toString();
                        System.out.println("1 1 remaining days ------------- " + diffDays);
                        subscriptionStatusText.setText("Subscribed\n\nExpiry Date\n" + mydate);
                        subscriptionStatusLabel.setText("Active");
                        subscriptionStatusLabel.setVisibility(View.VISIBLE);

                        // Sets the date to preference
                        purchaseDetailsPrefs.edit().putString("SubsExpiryDate", mydate).apply();
                        purchaseDetailsPrefs.edit().putLong("SubsExpiryTime", getCheckExpiry.getTimeInMillis()).apply();
                        // Set to active first; the expired branch overwrites it with -1, so the
                        // final state depends only on diff.
                        AdFreeState.setSubscriptionState(this, 1);


                        if (diff < 0) {
                            String expiryDateMS = DateFormat.format("dd/MM/yyyy", new Date(getCheckExpiry.getTimeInMillis())).toString();
                            subscriptionStatusLabel.setText("Expired");
                            subscriptionStatusText.setText("Expired on\n" + expiryDateMS);
                            oneYearSubsText.setVisibility(View.GONE);
                            subscriptionStatusLabel.setVisibility(View.VISIBLE);
                            subscriptionStatusText.setVisibility(View.VISIBLE);
                            AdFreeState.setSubscriptionState(this, -1);

                        }

                        // Focus moves to the subscription card so the updated status is the
                        // focused element.
                        oneYearSubsCard.setFocusable(true);
                        oneYearSubsCard.requestFocus();

                        subscriptionStatusText.refreshDrawableState();


                        break;
                    case 1:

                        break;
                }

                // A stored lifetime purchase replaces the subscription text with a prompt to
                // cancel the subscription, because both products remove ads.
                if (lifeTimePurchaseTime != -1) {

                    subscriptionStatusText.setText("Please Cancel Your Subscription.");
                    subscriptionStatusLabel.setText("Lifetime ad free Purchased.");

                }

            }
            // Lifetime id: records the purchase date and shows it, whether or not a subscription
            // is stored.
            if (mPrchasesList.get(i).toString().equals("removead_04")) {

                long time = purchaseDetails.optLong("purchaseTime");
                long subsExpiry = purchaseDetailsPrefs.getLong("SubsExpiryTime", -1);
                if (subsExpiry != -1) {

                    subscriptionStatusText.setText("Please Cancel Your Subscription.");
                    subscriptionStatusLabel.setText("Lifetime ad free Purchased.");

                }

                // With no stored subscription the subscribe card is hidden but keeps its layout
                // space (INVISIBLE, not GONE).
                if (subsExpiry == -1) {
                    oneYearSubsCard.setVisibility(View.INVISIBLE);
                }
                String mydate = DateFormat.format("dd/MM/yyyy", new Date(time)).toString();
                purchaseDetailsPrefs.edit().putString("lifeTimePurchaseDate", mydate).apply();
                // Stored time is what the subscription branch and refreshPurchaseStatus test
                // against -1, so a lifetime purchase stops later subscription redraws.
                purchaseDetailsPrefs.edit().putLong("lifeTimePurchaseTime", time).apply();
                lifetimeStatusText.setVisibility(View.VISIBLE);
                lifetimeStatusText.setText("Active \nPurchased on\n" + mydate);
                purchaseButton.setVisibility(View.GONE);

                lifetimeStatusText.invalidate();
                AdFreeState.setLifetimeState(this, 1);
            }

        }
    }

    /**
     * Redraws status from the preference file without any billing call, so the last known state
     * shows at once on resume, before any billing callback arrives.
     */
    public final void refreshPurchaseStatus() {

        String subscriptionDate = purchaseDetailsPrefs.getString("SubsExpiryDate", null);
        long subsExpiry = purchaseDetailsPrefs.getLong("SubsExpiryTime", -1);
        // The stored expiry is shown as subscribed without being compared with the current time;
        // the expired layout is drawn only in the billing callbacks.
        if (subsExpiry != -1) {

            String expiryDate = DateFormat.format("dd/MM/yyyy", new Date(subsExpiry)).toString();
            subscriptionStatusText.setText("Subscribed\n\nExpiry Date\n" + expiryDate);
            oneYearSubsText.setVisibility(View.GONE);

        }

        String lifeTimePurchaseDate = purchaseDetailsPrefs.getString("lifeTimePurchaseDate", null);
        long lifetimePurchase = purchaseDetailsPrefs.getLong("lifeTimePurchaseTime", -1);


        // The same conflict rule as the callbacks: lifetime plus a stored subscription asks the
        // user to cancel, lifetime alone hides the subscribe card.
        if (lifetimePurchase != -1) {

            String mydate = DateFormat.format("dd/MM/yyyy", new Date(lifetimePurchase)).toString();

            lifetimeStatusText.setVisibility(View.VISIBLE);
            lifetimeStatusText.setText("Active \nPurchased on\n" + mydate);
            if (subsExpiry != -1) {

                subscriptionStatusText.setText("Please Cancel Your Subscription.");
                subscriptionStatusLabel.setText("Lifetime ad free Purchased.");

            }
            if (subsExpiry == -1) {
                oneYearSubsCard.setVisibility(View.INVISIBLE);
            }

        }


    }

    /**
     * Result of a purchase flow. Only the first purchase and its first product id are examined;
     * any other purchases in the list are not read.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchaseList) {


        System.out.println("onPurchasesUpdated  :  " + purchaseList);
        // A null or empty result clears the ads-removed flag before anything else is checked.
        if (purchaseList == null || purchaseList.size() == 0) {

            AppPrefs.setAdsRemoved(this, false);

        }
        if (purchaseList != null && purchaseList.size() > 0) {
            ArrayList<String> mCurrent_purchased_items = ((Purchase) purchaseList.get(0)).a();

            if (mCurrent_purchased_items.size() > 0) {

                // Subscription bought: a response code of 0 with a PURCHASED state marks ads
                // removed, hides the subscribe view and sets the subscription state to 1.
                if (mCurrent_purchased_items.get(0).equals("removead_02")) {

                    if (billingResult.responseCode == 0 && purchaseList != null) {


                        if (purchaseList.size() > 0) {

                            if (((Purchase) purchaseList.get(0)).b() == Purchase.PurchaseState.PURCHASED) {


                                AppPrefs.setAdsRemoved(this, true);
                                oneYearSubsText.setVisibility(View.GONE);
                                subscriptionStatusText.setText("Active");
                                oneYearSubsText.setEnabled(false);
                                subscriptionStatusLabel.setVisibility(View.VISIBLE);


                                oneYearSubsText.setActivated(false);


                                oneYearSubsText.setClickable(false);

                                AdFreeState.setSubscriptionState(this, 1);

                            } else {

                                final int keyboardMode = KeyboardConstants.KEYBOARD_MODE;
                                final SharedPreferences sharedPreferences = getSharedPreferences("com.obdarel.eazytype.hindi_preferences", MODE_PRIVATE);
                                final int serviceType = sharedPreferences.getInt("keyboardMode", 1);
                            }

                        } else {

                            // The -1 here is skipped when AdFreeState already reports 1, so an
                            // existing ad-free state is not overwritten.
                            if (AdFreeState.getAdFreeState(this) != 1) {
                                AdFreeState.setSubscriptionState(this, -1);
                            }

                        }
                    } else {

                        // A non-zero response code on the subscription path clears the lifetime
                        // state, not the subscription state, under the same guard.
                        if (AdFreeState.getAdFreeState(this) != 1) {
                            AdFreeState.setLifetimeState(this, -1);
                        }

                    }
                } else if (mCurrent_purchased_items.get(0).equals("removead_04")) {

                    if (billingResult.responseCode == 0 && purchaseList != null) {
                        if (purchaseList != null) {
                            if (purchaseList.size() == 0) {

                                AppPrefs.setAdsRemoved(this, false);
                            }
                            if (purchaseList.size() > 0) {
                                if (((Purchase) purchaseList.get(0)).b() == Purchase.PurchaseState.PURCHASED) {


                                    AppPrefs.setAdsRemoved(this, true);
                                    purchaseButton.setEnabled(false);
                                    purchaseButton.setClickable(false);
                                    oneYearSubsText.setEnabled(false);

                                    purchaseButton.setActivated(false);
                                    oneYearSubsText.setActivated(false);


                                    oneYearSubsText.setClickable(false);

                                    oneYearSubsText.setVisibility(View.GONE);
                                    subscriptionStatusText.setText("Active");
                                    subscriptionStatusLabel.setVisibility(View.VISIBLE);
                                    lifetimeStatusText.setText("Active");
                                    lifetimeStatusText.setVisibility(View.VISIBLE);
                                    purchaseButton.setVisibility(View.GONE);

                                    AdFreeState.setLifetimeState(this, 1);


                                } else {

                                    final int keyboardMode = KeyboardConstants.KEYBOARD_MODE;
                                    final SharedPreferences sharedPreferences = getSharedPreferences("com.obdarel.eazytype.hindi_preferences", MODE_PRIVATE);
                                    final int serviceType = sharedPreferences.getInt("keyboardMode", 1);
                                }

                            } else {

                                if (AdFreeState.getAdFreeState(this) != 1) {
                                    AdFreeState.setLifetimeState(this, -1);
                                }


                            }

                        }
                    } else {

                        if (AdFreeState.getAdFreeState(this) != 1) {
                            AdFreeState.setLifetimeState(this, -1);
                        }

                    }
                }
            }
        }
    }

    /**
     * Order matters: the views are looked up before startConnection, so any billing callback that
     * follows finds them set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the edge-to-edge setup is in place before the layout is
        // inflated.
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);


        productIds.add("removead_04");
        purchaseDetailsPrefs = getSharedPreferences("in_appPurchaseDetails", MODE_PRIVATE);


        // This activity receives purchase updates. TemperatureUnits(15) is passed as the pending
        // purchases parameters.
        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.purchasesUpdatedListener = this;
        builder.pendingPurchasesParams = new TemperatureUnits(15);
        billingClient = builder.build();

        purchaseButton = findViewById(R.id.donate_purchase);
        oneYearSubsCard = findViewById(R.id.one_year_subs_cardView);
        oneYearSubsText = findViewById(R.id.one_year_subs);
        subscriptionStatusLabel = findViewById(R.id.subscription_status_label);
        subscriptionStatusText = findViewById(R.id.subscrition_status);
        lifetimeStatusText = findViewById(R.id.lifetime_purchase_status);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Remove Ads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        ImageView shoping_cart = toolbar.findViewById(R.id.shoping_cart);

        // A stored ad-free state of 1 or more hides the cart icon; otherwise the animated cart is
        // loaded with Glide and gets a click listener.
        if (AdFreeState.getAdFreeState(this) >= 1) {

            shoping_cart.setVisibility(View.INVISIBLE);
        } else {

            // The GIF from raw resources is cached on disk with the AUTOMATIC strategy and drawn
            // into the cart ImageView through a drawable target.
            RequestBuilder loadGif = Glide.get(this).getRequestManagerRetriever().get(this).load(R.raw.cart_gif2).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
            loadGif.into(new DrawableImageViewTarget(shoping_cart));

            shoping_cart.setOnClickListener(new UnitConverterButtonListener(1));
        }
        // To query the in-app and subscription products
        {

            // Builds a one-item product list for the lifetime product "removead_04" of type
            // "inapp".
            ProductListBuilder queryInAppProductsBuilder = new ProductListBuilder();
            ProductParamsBuilder inAppParamsBuilder = new ProductParamsBuilder();
            inAppParamsBuilder.productId = "removead_04";
            inAppParamsBuilder.productType = "inapp";
            ProductDetailsParams productDetailsParams = inAppParamsBuilder.build();
            Object[] inAppProducts = {productDetailsParams};
            // Each query holds a one-element array; the null check runs before the array is
            // wrapped in an immutable list of size 1.
            ElementChecks.checkNotNull(1, inAppProducts);
            queryInAppProductsBuilder.setProductList(ImmutableItemList.fromArray(1, inAppProducts));
            // A product list that is still null aborts onCreate with IllegalArgumentException,
            // since a query cannot be built without it.
            if (queryInAppProductsBuilder.productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }

            QueryProductDetailsParams inAppParams = new QueryProductDetailsParams(queryInAppProductsBuilder);


            // Same steps for the subscription "removead_02" of type "subs", kept as a separate
            // query because the two types go in different requests.
            ProductListBuilder querySubsProductsBuilder = new ProductListBuilder();
            ProductParamsBuilder subsParamsBuilder = new ProductParamsBuilder();
            subsParamsBuilder.productId = "removead_02";
            subsParamsBuilder.productType = "subs";
            Object[] subsProducts = {subsParamsBuilder.build()};
            ElementChecks.checkNotNull(1, subsProducts);
            querySubsProductsBuilder.setProductList(ImmutableItemList.fromArray(1, subsProducts));
            if (querySubsProductsBuilder.productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }

            QueryProductDetailsParams subsParams = new QueryProductDetailsParams(querySubsProductsBuilder);


        // The connection task receives this activity and both queries; the details and purchase
        // callbacks above run after it connects.
        billingClient.startConnection(new BillingSetupTask(this,inAppParams,subsParams,12));
        }

        // Both buttons share one listener class: the purchase button gets 0, the subscribe view
        // gets 1.
        purchaseButton.setOnClickListener(new RemoveAdsClickListener(this,0));
        oneYearSubsText.setOnClickListener(new RemoveAdsClickListener(this,1));
        // The status label gets a listener that does nothing, so taps on it have no effect.
        subscriptionStatusLabel.setOnClickListener(new NoOpClickListener());
    }


    /**
     * The menu is inflated into the toolbar directly instead of into the menu argument; returning
     * true still lets the options menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_main);
        Menu popup = toolbar.getMenu();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // billingClient is only null if onCreate failed before build(), so the check keeps
        // onDestroy from throwing in that case.
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes this screen instead of going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.shareMenu) {
            // Any failure while sending the share intent is ignored, and the item still counts as
            // handled.
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Hindi:_"
                        + " https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free&hl=en&gl=US";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                String shareSub = "Subject";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                startActivity(Intent.createChooser(sharingIntent, "Share Soft Keyboard"));
            } catch (Exception localException1) {
            }

            return true;
        } else if (item.getItemId() == R.id.rateUsMenu) {
            try {
                // Opens the app's store page through a market URI; if that fails a short toast
                // asks the user to try again.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.obdarel.eazytype.hindi.free")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (item.getItemId() == R.id.likeUs) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplekeyboardpage/")));
            return true;
        } else {
            // Items not matched above go to the base class.
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public final void onResume() {
        // Redraws from stored preferences each time the screen returns to the foreground, for
        // example after a purchase flow.
        super.onResume();
        refreshPurchaseStatus();
    }


    @Override
    public void onClick(View view) {


    }

    /**
     * Purchase history result. The first non-empty list is cached and sets the subscription state
     * to 1; every later call sets it to -1, since the cache is already filled.
     */
    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list) {


        System.out.println("onPurchaseHistoryResponse  1 :  " + list + " ,,,,  " + billingResult.responseCode);

        if (purchaseHistory == null) {
            if (list != null && list.size() > 0) {
                purchaseHistory = list;
                AdFreeState.setSubscriptionState(this, 1);
            } else {
                AdFreeState.setSubscriptionState(this, -1);
            }
        } else {
            AdFreeState.setSubscriptionState(this, -1);
        }

        // Nothing else runs unless the response code is 0; state changed above stays as set.
        if (billingResult.responseCode == 0) {

            // The cached record is applied first, so on the first call the same record is handled
            // here and again below.
            if (purchaseHistory != null && purchaseHistory.size() > 0) {
                PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord) purchaseHistory.get(0);
                final JSONObject purchase = purchaseHistoryRecord.c;
                // optString with a fallback never returns null here: it gives "token", else
                // "purchaseToken", else an empty string.
                String purchaseToken = purchase.optString("token", purchase.optString("purchaseToken"));

                handlePurchaseHistory(purchaseHistoryRecord.a(), purchaseHistoryRecord);


            }

            System.out.println("onPurchaseHistoryResponse  2 :  " + list + " ,,,,  " + billingResult.responseCode);
            if (list != null && list.size() > 0) {
                PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord) list.get(0);
                final JSONObject purchase = purchaseHistoryRecord.c;
                String purchaseToken = purchase.optString("token", purchase.optString("purchaseToken"));
                System.out.println("onPurchaseHistoryResponse  3 :   ,,,,  " + (purchaseToken != null ? "[token hidden]" : null));

                // Because the token is never null, any non-empty list reaches this branch, marks
                // ads removed and returns.
                if (purchaseToken != null) {
                    System.out.println("onPurchaseHistoryResponse  4 :  " + list + " ,,,,  " + billingResult.responseCode);

                    AppPrefs.setAdsRemoved(this, true);
                    handlePurchaseHistory(purchaseHistoryRecord.a(), purchaseHistoryRecord);

                    System.out.println("onPurchasesUpdated  :  " + list);
                    return;
                }


            } else {
                System.out.println("onPurchaseHistoryResponse 5 :  " + list + " ,,,,  " + billingResult.responseCode);
                // An empty or null history clears the lifetime state, unless AdFreeState already
                // reports 1.
                if (AdFreeState.getAdFreeState(this) != 1) {
                    AdFreeState.setLifetimeState(this, -1);
                }

            }
        }
    }

    /**
     * Result of querying current purchases. Unlike onPurchasesUpdated, every purchase and every
     * product id in it is processed.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        System.out.println("onQueryPurchasesResponse  :  " + purchases);
        // No purchases clears the ads-removed flag; non-empty lists never set it back to true
        // here.
        if (purchases == null || purchases.size() == 0) {

            AppPrefs.setAdsRemoved(this, false);
        }
        if (purchases != null && purchases.size() > 0) {


            for (Purchase purchase : (List<Purchase>) purchases) {
                ArrayList<String> mCurrent_purchased_items = purchase.a();

                for (String mSku : mCurrent_purchased_items) {

                    if (!mSku.equals("ITEM_SKU2")) {
                        mSku.equals("ITEM_SKU4");
                    }
                    // Each id uses its own purchase's time; a missing "purchaseTime" gives 0.
                    long purchaseTime = purchase.c.optLong("purchaseTime");

                    if (mSku.equals("removead_02")) {

                        long lifeTimePurchaseTime = purchaseDetailsPrefs.getLong("lifeTimePurchaseTime", -1);
                        // Same mapping as in handlePurchaseHistory: only a stored lifetime time of
                        // -1 lets the subscription status be redrawn.
                        switch(lifeTimePurchaseTime == -1 ? 0 : (lifeTimePurchaseTime < -1 ? -1 : 1)){
                            case -1:

                                break;
                            case 0:


                                Calendar getCheckExpiry = Calendar.getInstance();
                                getCheckExpiry.setTimeInMillis(purchaseTime);
                                // One year is added to the purchase time. Example: bought 200 days
                                // ago, so diff is positive, about 165 days, and the subscription
                                // shows as active with its expiry date.
                                getCheckExpiry.add(Calendar.YEAR, +1);
                                Date expiryDate = new Date(getCheckExpiry.getTimeInMillis());
                                Date todaysDate = new Date(System.currentTimeMillis());
                                long diff = expiryDate.getTime() - todaysDate.getTime();
                                long diffDays = (diff / (1000 * 60 * 60 * 24)) % 365;

                                purchaseButton.setEnabled(true);
                                purchaseButton.setVisibility(View.VISIBLE);

                                String mydate = DateFormat.format("dd/MM/yyyy", new Date(getCheckExpiry.getTimeInMillis())).toString();
                                System.out.println("1 1 remaining days ------------- " + diffDays);
                                subscriptionStatusText.setText("Subscribed\n\nExpiry Date\n" + mydate);
                                subscriptionStatusLabel.setText("Active");
                                subscriptionStatusLabel.setVisibility(View.VISIBLE);

                                // Sets the date to preference
                                purchaseDetailsPrefs.edit().putString("SubsExpiryDate", mydate).apply();
                                // Written before the expiry check, so refreshPurchaseStatus later
                                // shows the stored date even when this branch marks it expired.
                                purchaseDetailsPrefs.edit().putLong("SubsExpiryTime", getCheckExpiry.getTimeInMillis()).apply();
                                AdFreeState.setSubscriptionState(this, 1);


                                if (diff < 0) {
                                    String expiryDateMS = DateFormat.format("dd/MM/yyyy", new Date(getCheckExpiry.getTimeInMillis())).toString();
                                    subscriptionStatusLabel.setText("Expired");
                                    subscriptionStatusText.setText("Expired on\n" + expiryDateMS);
                                    oneYearSubsText.setVisibility(View.GONE);
                                    subscriptionStatusLabel.setVisibility(View.VISIBLE);
                                    subscriptionStatusText.setVisibility(View.VISIBLE);
                                    AdFreeState.setSubscriptionState(this, -1);

                                }

                                oneYearSubsCard.setFocusable(true);
                                oneYearSubsCard.requestFocus();

                                subscriptionStatusText.refreshDrawableState();


                                break;
                            case 1:

                                break;
                        }

                        // A stored lifetime purchase overrides the subscription text with the
                        // prompt to cancel the subscription.
                        if (lifeTimePurchaseTime != -1) {

                            subscriptionStatusText.setText("Please Cancel Your Subscription.");
                            subscriptionStatusLabel.setText("Lifetime ad free Purchased.");

                        }
                    }
                    // Lifetime product: stores its date and time and shows them; this path leaves
                    // AdFreeState unchanged.
                    if (mSku.equals("removead_04")) {

                        long subsExpiry = purchaseDetailsPrefs.getLong("SubsExpiryTime", -1);
                        if (subsExpiry != -1) {

                            subscriptionStatusText.setText("Please Cancel Your Subscription.");
                            subscriptionStatusLabel.setText("Lifetime ad free Purchased.");

                        }

                        // No stored subscription: the subscribe card is hidden but keeps its space
                        // in the layout.
                        if (subsExpiry == -1) {
                            oneYearSubsCard.setVisibility(View.INVISIBLE);
                        }

                        String mydate = DateFormat.format("dd/MM/yyyy", new Date(purchaseTime)).toString();
                        purchaseDetailsPrefs.edit().putString("lifeTimePurchaseDate", mydate).apply();
                        // Storing this time makes later subscription entries skip their redraw
                        // through the switch above.
                        purchaseDetailsPrefs.edit().putLong("lifeTimePurchaseTime", purchaseTime).apply();
                        lifetimeStatusText.setVisibility(View.VISIBLE);
                        lifetimeStatusText.setText("Active \nPurchased on\n" + mydate);
                        purchaseButton.setVisibility(View.GONE);

                        lifetimeStatusText.invalidate();
                    }

                }


            }
        }
    }


    /**
     * Starts AdsRemoveFormActivity with no extras; the view argument is not read.
     */
    public void removeManually(View view) {

        Intent removeAds = new Intent(this, AdsRemoveFormActivity.class);
        startActivity(removeAds);
    }

    public void onClickView(View view) {
    }
}
