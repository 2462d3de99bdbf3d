// Stand-in for Play Billing's BillingClient. It reaches no store: it answers with the products,
// purchases and purchase history that a test's own call put in (addProduct, addPurchase), and
// with none otherwise, so the app stays unpaid. A purchase flow always ends USER_CANCELED.
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.queryparams.QueryProductDetailsParams;

public class BillingClient {
    static final ArrayList<ProductDetails> products = new ArrayList<>();
    static final HashMap<String, ArrayList<Purchase>> purchases = new HashMap<>();
    static final HashMap<String, ArrayList<PurchaseHistoryRecord>> history = new HashMap<>();

    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Test hook: offers a product. */
    public static void addProduct(ProductDetails productDetails) {
        products.add(productDetails);
    }

    /** Test hook: records a completed purchase of a product of the given type ("inapp" or "subs"). */
    public static void addPurchase(String productType, String productId, long purchaseTime) throws JSONException {
        String json = new JSONObject().put("productIds", new JSONArray().put(productId))
                .put("purchaseTime", purchaseTime).put("purchaseState", Purchase.PurchaseState.PURCHASED)
                .put("purchaseToken", productId + "." + purchaseTime).toString();
        listOf(purchases, productType).add(new Purchase(json));
        listOf(history, productType).add(new PurchaseHistoryRecord(json));
    }

    /** Test hook: empties the store. */
    public static void clearStore() {
        products.clear();
        purchases.clear();
        history.clear();
    }

    static <T> ArrayList<T> listOf(HashMap<String, ArrayList<T>> map, String productType) {
        if (!map.containsKey(productType)) {
            map.put(productType, new ArrayList<T>());
        }
        return map.get(productType);
    }

    public void startConnection(BillingClientStateListener listener) {
        // Finishes at once with code 0, inside this call, where Play Billing connects to the store
        // and reports back later.
        listener.onBillingSetupFinished(new BillingResult(0, ""));
    }

    public void endConnection() {
    }

    /**
     * Answers synchronously from the static list, matching id and type; a product added twice
     * comes back twice.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList found = new ArrayList();
        for (Object wanted : params.productList) {
            ProductDetailsParams product = (ProductDetailsParams) wanted;
            for (ProductDetails details : products) {
                if (details.productId.equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(new BillingResult(0, ""), found);
    }

    public void queryPurchasesAsync(String productType, QueryPurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(0, ""), new ArrayList(listOf(purchases, productType)));
    }

    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(new BillingResult(0, ""), new ArrayList(listOf(history, productType)));
    }

    /** launchBillingFlow: no store is there to pay, so the flow ends as if the user cancelled it. */
    public t3.e_2 c(Activity activity, t3.d_2 params) {
        // The listener runs before this returns, with null purchases; Play Billing reports the
        // outcome later, after the user acts.
        t3.e_2 result = new t3.e_2(1, "The purchase was cancelled.");
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
        return result;
    }
}
