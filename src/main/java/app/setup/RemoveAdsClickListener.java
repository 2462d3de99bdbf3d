/*
 * Starts a billing purchase flow or records a purchase already made, depending on which control
 * this listener serves and on a stored purchase state. The action fixed at construction picks the
 * in-app or the subscription path, and each path acts only while its control is visible. With
 * state -1 and product details loaded in the activity, it builds a parameter object for the first
 * product, wraps it in a one-element list inside flow parameters and hands them to
 * activity.billingClient. With state 1 it marks the app ad-free and hides the purchase controls
 * instead.
 */
package app.setup;

import android.text.TextUtils;
import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.List;

import app.sync.e0_2;
import prefs.AppPrefs;
import app.util.AdFreeState;
import app.checks.ElementChecks;
import app.collect.ImmutableItemList;

/**
 * Click listener for the two purchase buttons in {@link RemoveAdsActivity}.
 * Action 0 starts the in-app product purchase; any other action starts the
 * subscription purchase.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {

    /**
     * 0 selects the in-app path; every other value, negatives included, selects the subscription
     * path.
     */
    public final int action;
    public final RemoveAdsActivity activity;

    public RemoveAdsClickListener(RemoveAdsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Dereferences activity, so a null activity fails with NullPointerException before
                // any view is touched.
                activity.getClass();
                // Visibility 0 is View.VISIBLE. If the button is hidden or gone, the click does
                // nothing.
                if (activity.purchaseButton.getVisibility() == 0) {
                    // State -1 starts a purchase and state 1 records it as done; any other value
                    // leaves the screen unchanged.
                    int state = AdFreeState.getPurchaseState(activity);
                    if (state == -1) {
                        ArrayList inAppProducts = activity.inAppProductDetails;
                        // With state -1 but no product details loaded, neither this block nor the
                        // state-1 block matches, so the click does nothing.
                        if (inAppProducts != null && inAppProducts.size() > 0) {
                            // Build the billing flow for the first in-app product and launch it.
                            f3.c_2 paramsBuilder = new f3.c_2(22, false);
                            t3.i_2 productDetails = (t3.i_2) activity.inAppProductDetails.get(0);
                            paramsBuilder.z = productDetails;
                            // The default offer token, when present, goes into paramsBuilder.A;
                            // otherwise A keeps whatever the constructor left there.
                            if (productDetails.a() != null) {
                                String defaultOfferToken = productDetails.a().b;
                                if (defaultOfferToken != null) {
                                    paramsBuilder.A = defaultOfferToken;
                                }
                            }
                            t3.i_2 builderProduct = (t3.i_2) paramsBuilder.z;
                            if (builderProduct == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            // Example: a product whose h is non-null but whose a() is null leaves
                            // no token, so this throws instead of launching the flow.
                            if (builderProduct.h != null && (String) paramsBuilder.A == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            t3.c_2 productDetailsParams = new t3.c_2(paramsBuilder);
                            Object[] paramsArray = {productDetailsParams};
                            ElementChecks.checkNotNull(1, paramsArray);
                            List paramsList = ImmutableItemList.fromArray(1, paramsArray);
                            f3.r_2 flowParamsBuilder = new f3.r_2(21, false);
                            flowParamsBuilder.A = new e0_2(15);
                            // The one-element list is copied into a new ArrayList for the flow
                            // parameters.
                            flowParamsBuilder.z = new ArrayList<>(paramsList);
                            t3.d_2 flowParams = flowParamsBuilder.f();
                            // The returned value is not used on this path, and the return skips
                            // the state-1 block.
                            activity.billingClient.c(activity, flowParams);
                            return;
                        }
                    }
                    if (state == 1) {
                        // Example: with state 1, purchaseButton and oneYearSubsText are disabled
                        // and hidden (8 is View.GONE), and lifetimeStatusText shows Active, so the
                        // purchase cannot be started again from this screen.
                        AppPrefs.setAdFree(activity, true);
                        activity.purchaseButton.setEnabled(false);
                        activity.purchaseButton.setClickable(false);
                        activity.oneYearSubsText.setEnabled(false);
                        activity.purchaseButton.setActivated(false);
                        activity.oneYearSubsText.setActivated(false);
                        activity.oneYearSubsText.setClickable(false);
                        activity.oneYearSubsText.setVisibility(8);
                        activity.lifetimeStatusText.setText("Active");
                        activity.lifetimeStatusText.setVisibility(0);
                        activity.purchaseButton.setVisibility(8);
                        AdFreeState.setLifetimeState(activity, 1);
                    }
                }
                return;
            default:
                activity.getClass();
                // The subscription path works only while oneYearSubsText is visible (0 is
                // View.VISIBLE).
                if (activity.oneYearSubsText.getVisibility() == 0) {
                    // Read straight from the named preferences file; when the key is absent, the
                    // default -1 makes the click start a purchase.
                    int state = activity.getSharedPreferences("com.obdarel.eazytype.hindi_preferences", 0)
                            .getInt("inAppSubsPurchaseState", -1);
                    if (state == -1) {
                        ArrayList subscriptionProducts = activity.subsProductDetails;
                        if (subscriptionProducts != null && subscriptionProducts.size() > 0) {
                            // Use the first offer of the first subscription product.
                            List subscriptionOffers = ((t3.i_2) activity.subsProductDetails.get(0)).h;
                            t3.h_2 firstOffer = subscriptionOffers != null && subscriptionOffers.size() > 0
                                    ? (t3.h_2) subscriptionOffers.get(0) : null;
                            f3.c_2 paramsBuilder = new f3.c_2(22, false);
                            t3.i_2 productDetails = (t3.i_2) activity.subsProductDetails.get(0);
                            paramsBuilder.z = productDetails;
                            if (productDetails.a() != null) {
                                String defaultOfferToken = productDetails.a().b;
                                if (defaultOfferToken != null) {
                                    paramsBuilder.A = defaultOfferToken;
                                }
                            }
                            // The first offer's token replaces any default token stored just
                            // above, so it is the one passed to the billing flow.
                            String offerToken = firstOffer.a;
                            // TextUtils.isEmpty treats null as empty, so a null token and a
                            // zero-length token both throw here.
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            paramsBuilder.A = offerToken;
                            t3.i_2 builderProduct = (t3.i_2) paramsBuilder.z;
                            if (builderProduct == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (builderProduct.h != null && offerToken == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            t3.c_2 productDetailsParams = new t3.c_2(paramsBuilder);
                            Object[] paramsArray = {productDetailsParams};
                            ElementChecks.checkNotNull(1, paramsArray);
                            List paramsList = ImmutableItemList.fromArray(1, paramsArray);
                            f3.r_2 flowParamsBuilder = new f3.r_2(21, false);
                            flowParamsBuilder.A = new e0_2(15);
                            flowParamsBuilder.z = new ArrayList<>(paramsList);
                            t3.d_2 flowParams = flowParamsBuilder.f();
                            // Unlike the in-app path, the result is printed to standard output
                            // before returning.
                            t3.e_2 billingResult = activity.billingClient.c(activity, flowParams);
                            System.out.println("BillingResult billingResult == " + billingResult);
                            return;
                        }
                    }
                    if (state == 1) {
                        // Only the subscription control is hidden and disabled here;
                        // purchaseButton and lifetimeStatusText are left as they are, though the
                        // lifetime state is still set to 1.
                        AppPrefs.setAdFree(activity, true);
                        activity.oneYearSubsText.setVisibility(8);
                        activity.oneYearSubsText.setEnabled(false);
                        activity.oneYearSubsText.setActivated(false);
                        activity.oneYearSubsText.setClickable(false);
                        AdFreeState.setLifetimeState(activity, 1);
                    }
                }
                return;
        }
    }
}
