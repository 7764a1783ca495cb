// Stand-in for the store's billing service, which is not rebuilt: it holds only what a test's own
// calls hand it. Left as made, it owns nothing (unpaid) and answers every query with OK.
package com.android.billingclient.api;

import android.os.Binder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingServiceStandIn extends Binder {
    /** The response code of the history and owned purchases queries. */
    public volatile int purchasesResponse;
    /** The response code of the SKU details query. */
    public volatile int skuDetailsResponse;
    private final List<String[]> purchases = new ArrayList<>();
    private final List<String[]> skuDetails = new ArrayList<>();

    public synchronized void addPurchase(String type, String json, String signature) {
        purchases.add(new String[] {type, json, signature});
    }

    /** Takes the details as JSON with at least "productId" and "type". */
    public synchronized void addSkuDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        skuDetails.add(new String[] {details.getString("type"), details.getString("productId"), json});
    }

    /** The JSON and signature of each purchase of the type, in the order given. */
    public synchronized List<String[]> purchases(String type) {
        List<String[]> found = new ArrayList<>();
        for (String[] purchase : purchases) {
            if (purchase[0].equals(type)) {
                found.add(new String[] {purchase[1], purchase[2]});
            }
        }
        return found;
    }

    /** The JSON of the details of each of the SKUs of the type that were given. */
    public synchronized List<String> skuDetails(String type, List<String> skus) {
        List<String> found = new ArrayList<>();
        for (String[] details : skuDetails) {
            if (details[0].equals(type) && skus.contains(details[1])) {
                found.add(details[2]);
            }
        }
        return found;
    }
}
