/*
 * Checks RemoveAdsActivity and the ads that depend on being ad-free. Each test runs against
 * BillingClient's in-memory products and purchases, which are emptied before every test. Products
 * or purchases are added before the screen is opened, because the screen reads the store while it
 * is set up. A screen opened earlier is not refreshed, which is why several tests open it again.
 * Results are read from labels and visibilities, from AdFreeState (-1 unpaid, 1 after a lifetime
 * purchase) and from SettingsHelper.isAdAllowed. Keyboard checks build a KeyboardHost and inspect
 * its ad area. The last test counts AppOpenAd load requests when the app starts.
 */
package com.obdarel.eazytype.hindi.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obdarel.eazytype.hindi.free.KeyboardHost;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.utils.AppContext;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.BillingClient;
import app.billing.OneTimePurchaseOfferDetails;
import app.billing.ProductDetails;
import app.billing.SubscriptionOfferDetails;
import app.util.AdFreeState;
import app.util.SettingsHelper;
import config.AdConfig;
import prefs.AppPrefs;

/** The remove-ads screen against the unpaid billing stand-in, and the ads that being ad-free switches off. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unpaidStore() {
        // Drops AppPrefs' held preferences and BillingClient's store, so no ad-free state or
        // purchase carries over from an earlier test.
        AppPrefs.preferences = null;
        BillingClient.clearStore();
    }

    static RemoveAdsActivity openScreen() {
        // setup runs create, start and resume, so the returned screen already shows what the store
        // held at that moment.
        return Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOpensUnpaidAndBuyWithoutProductsDoesNothing() {
        RemoveAdsActivity screen = openScreen();
        // With no products offered, both buy buttons must do nothing that changes the labels or
        // the paid state checked below.
        screen.purchaseButton.performClick();
        screen.oneYearSubsText.performClick();
        assertEquals("Buy", text(screen, R.id.donate_purchase));
        assertEquals("Subscribe", text(screen, R.id.one_year_subs));
        assertEquals(View.GONE, screen.lifetimeStatusText.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shoping_cart).getVisibility());
        // -1 is the not-ad-free value that every unpaid case in these tests expects.
        assertEquals(-1, AdFreeState.getAdFreeState(context));
        assertTrue(SettingsHelper.isAdAllowed(context));
    }

    @Test
    public void offeredProductsShowPricesAndABuyAttemptStaysUnpaid() {
        // "inapp" is the one-time product and "subs" the yearly one; the ids must match what the
        // screen asks the store for.
        BillingClient.addProduct(new ProductDetails("removead_04", "inapp",
                new OneTimePurchaseOfferDetails("₹99", "lifetime-offer"), null));
        BillingClient.addProduct(new ProductDetails("removead_02", "subs", null,
                Arrays.asList(new SubscriptionOfferDetails("year-offer", "Free", "₹49", "₹149"))));
        RemoveAdsActivity screen = openScreen();
        assertEquals("Buy\n₹99", text(screen, R.id.donate_purchase));
        // The subscription label takes the last price of the offer, ₹149, rather than "Free" or
        // ₹49, and appends " per year".
        assertEquals("Subscribe\n₹149 per year", text(screen, R.id.one_year_subs));

        screen.purchaseButton.performClick();
        screen.oneYearSubsText.performClick();
        // A buy attempt without a completed purchase leaves the buy button in place.
        assertEquals(View.VISIBLE, screen.purchaseButton.getVisibility());
        assertEquals(-1, AdFreeState.getAdFreeState(context));
        assertTrue(SettingsHelper.isAdAllowed(context));
    }

    @Test
    public void lifetimePurchaseMakesAppAdFreeAndHidesKeyboardAdArea() throws Exception {
        // A lifetime purchase dated now is enough; no expiry is checked for "inapp".
        BillingClient.addPurchase("inapp", "removead_04", System.currentTimeMillis());
        RemoveAdsActivity screen = openScreen();
        assertTrue(text(screen, R.id.lifetime_purchase_status).startsWith("Active"));
        assertEquals(View.GONE, screen.purchaseButton.getVisibility());
        assertEquals(1, AdFreeState.getAdFreeState(context));
        assertFalse(SettingsHelper.isAdAllowed(context));
        // A screen opened after the purchase hides the cart as INVISIBLE, compared with VISIBLE in
        // the unpaid test.
        assertEquals(View.INVISIBLE, openScreen().findViewById(R.id.shoping_cart).getVisibility());

        // The host is built after the purchase, so the keyboard reads the ad-free state while it
        // starts.
        KeyboardHost host = new KeyboardHost(LatinIME.class);
        assertEquals(View.GONE, host.inputView.findViewById(R.id.adView_containerParent).getVisibility());
    }

    @Test
    public void keyboardShowsBannerWhileAdsAllowedUntilClosed() {
        KeyboardHost host = new KeyboardHost(LatinIME.class);
        View adArea = host.inputView.findViewById(R.id.adView_containerParent);
        assertEquals(View.VISIBLE, adArea.getVisibility());
        // While ads are allowed, the first child of the banner container is an AdConfig view.
        assertTrue(((ViewGroup) host.inputView.findViewById(R.id.adView_container)).getChildAt(0) instanceof AdConfig);
        host.inputView.findViewById(R.id.close_bannerAd_keyboard).performClick();
        assertEquals(View.GONE, adArea.getVisibility());
    }

    @Test
    public void subscriptionShowsItsExpiryAndLapsesOnceItPassed() throws Exception {
        // The L suffix is needed: 30 * 86400000 is 2,592,000,000, which overflows int. The
        // subscription was bought 30 days ago, well inside a year.
        BillingClient.addPurchase("subs", "removead_02", System.currentTimeMillis() - 30 * 86400000L);
        RemoveAdsActivity screen = openScreen();
        assertTrue(text(screen, R.id.subscrition_status).startsWith("Subscribed"));
        assertEquals("Active", text(screen, R.id.subscription_status_label));
        assertFalse(SettingsHelper.isAdAllowed(context));

        // Bought a year and two hours ago: expired two hours ago, less than a day.
        BillingClient.clearStore();
        Calendar bought = Calendar.getInstance();
        bought.add(Calendar.YEAR, -1);
        bought.add(Calendar.HOUR_OF_DAY, -2);
        // A subscription bought a year and two hours ago has lapsed, even though it lapsed by less
        // than a day.
        BillingClient.addPurchase("subs", "removead_02", bought.getTimeInMillis());
        screen = openScreen();
        assertEquals("Expired", text(screen, R.id.subscription_status_label));
        assertEquals(-1, AdFreeState.getAdFreeState(context));
    }

    @Test
    public void foregroundAsksForAnAppOpenAdOnlyWhileAdsAllowed() {
        AppContext app = (AppContext) context;
        // An install time above zero must already be recorded when the app starts.
        assertTrue(app.getSharedPreferences("AdHandlerPref", 0).getLong("app_install_time", -1) > 0);
        Robolectric.buildActivity(Activity.class).setup();
        // loadRequests is a static counter shared across tests, so the check compares against this
        // baseline instead of zero.
        int asked = AppOpenAd.loadRequests;
        app.onStart(ProcessLifecycleOwner.get());
        assertEquals(asked + 1, AppOpenAd.loadRequests);

        AppPrefs.setAdFree(app, true);
        // Once ad-free, onStart must not ask for another app-open ad, so the count stays at
        // baseline + 1.
        app.onStart(ProcessLifecycleOwner.get());
        assertEquals(asked + 1, AppOpenAd.loadRequests);
    }
}
