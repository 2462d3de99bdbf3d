// Stand-in for Play Billing's PurchaseHistoryRecord, read from its JSON: a() the product ids, c the JSON itself.
package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;

public class PurchaseHistoryRecord {
    private final Purchase record;
    public final org.json.JSONObject c;

    public PurchaseHistoryRecord(String json) throws JSONException {
        this.record = new Purchase(json);
        this.c = record.c;
    }

    public ArrayList<String> a() {
        // Reads only productIds; Play Billing also reads a lone productId.
        return record.a();
    }
}
