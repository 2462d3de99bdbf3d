// Stand-in for Play Billing's Purchase, read from its JSON: a() the product ids, b() the purchase
// state, c the JSON itself.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public ArrayList<String> a() {
        ArrayList<String> productIds = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            productIds.add(ids.optString(i));
        }
        return productIds;
    }

    public int b() {
        // Returns the raw field; Play Billing maps 4 to PENDING and any other value to PURCHASED.
        return c.optInt("purchaseState", PurchaseState.PURCHASED);
    }
}
