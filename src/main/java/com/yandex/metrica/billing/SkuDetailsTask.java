/*
 * Turns one SKU details result into ProductInfo records, hands them to the sender, then runs the
 * storage callback. For a zero code with a non-empty list, it first runs a second query for the
 * SKU type, waiting up to 5000 ms, and indexes the returned records by product id, so each product
 * can carry that record's signature, auto-renew flag and raw data. Only SKUs present in the
 * handler's purchase map become records. The handler leaves the tracker at the end whatever the
 * result code, which lets the connection end once nothing else is pending.
 */
package com.yandex.metrica.billing;

import android.text.TextUtils;

import c.c.a.a.l_2;
import c.c.a.a.m_2;
import c.c.a.a.n_2;
import c.c.a.a.q;

import com.android.billingclient.api.BillingClientImpl;
import com.yandex.metrica.billing.BillingInfo;
import com.yandex.metrica.billing.Period;
import com.yandex.metrica.billing.ProductInfo;
import com.yandex.metrica.billing.ProductType;
import com.yandex.metrica.billing.SafeRunnable;
import com.yandex.metrica.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SkuDetailsTask extends SafeRunnable {
    public final SkuDetailsHandler handler;
    public final l_2 billingResult;
    public final List skuDetailsList;

    public SkuDetailsTask(
            SkuDetailsHandler handler,
            l_2 billingResult,
            List skuDetailsList) {
        this.handler = handler;
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    @Override
    public void runSafely() throws Throwable {
        c.i.a.a.f.h.i_2.O(billingResult);
        Logger.trace();
        // A nonzero code, or a null or empty list, skips sending and storage, so those purchases
        // keep their previous cache state.
        if (billingResult.a == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            Map<String, n_2> purchasesHistory = new HashMap<>();
            BillingClientImpl billingClient = (BillingClientImpl) handler.billingClient;
            String querySkuType = handler.skuType;
            n_2.a history;
            // Failures of the second query become result objects instead of exceptions, so the
            // loop below still builds records, only without history data.
            if (!billingClient.a()) {
                history = new n_2.a(m_2.i, null);
            } else if (TextUtils.isEmpty(querySkuType)) {
                c.c.a.c.a.g("BillingClient", "Please provide a valid SKU type.");
                history = new n_2.a(m_2.e, null);
            } else {
                // The wait is bounded twice, with 5000 ms passed to c and 5000 ms in get; a
                // timeout or cancellation yields m_2.j, and any other exception yields m_2.g.
                Future future = billingClient.c(new c.c.a.a.i_2(billingClient, querySkuType), 5000L, null);
                try {
                    history = (n_2.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    history = new n_2.a(m_2.j, null);
                } catch (Exception e) {
                    history = new n_2.a(m_2.g, null);
                }
            }
            List<n_2> purchasesList = history.a;
            // Records are used only with a zero code and a non-null list; otherwise
            // purchasesHistory stays empty.
            if (history.b.a == 0 && purchasesList != null) {
                for (n_2 purchase : purchasesList) {
                    // Keyed by product id, so a later record for the same id replaces an earlier
                    // one.
                    purchasesHistory.put(purchase.c.optString("productId"), purchase);
                }
            }
            List<ProductInfo> historyRecords = new ArrayList();
            for (q skuDetails : (List<q>) skuDetailsList) {
                // Details are matched to purchases by the SKU from b(); details for SKUs that were
                // not asked for are dropped.
                BillingInfo sdkPurchase = handler.purchasesBySku.get(skuDetails.b());
                n_2 skuPurchaseData = purchasesHistory.get(skuDetails.b());
                if (sdkPurchase != null) {
                    ProductType skuType =
                            ProductType.of(skuDetails.b.optString("type"));
                    String skuId = skuDetails.b();
                    long priceMicros = skuDetails.b.optLong("price_amount_micros");
                    String priceCurrency = skuDetails.b.optString("price_currency_code");
                    // When a() is empty, the introductory price and period come from the JSON
                    // fields; otherwise the price is 0 and the period is parsed from a().
                    long introductoryPriceMicros = skuDetails.a().isEmpty()
                            ? skuDetails.b.optLong("introductoryPriceAmountMicros")
                            : 0;
                    Period introductoryPricePeriod = skuDetails.a().isEmpty()
                            ? Period.parse(skuDetails.b.optString("introductoryPricePeriod"))
                            : Period.parse(skuDetails.a());
                    int introductoryPriceCycles = handler.countIntroCycles(skuDetails);
                    Period subscriptionPeriod =
                            Period.parse(skuDetails.b.optString("subscriptionPeriod"));
                    // Without a history record the signature is empty, auto-renew is false and the
                    // raw data is "{}".
                    String signature = skuPurchaseData != null ? skuPurchaseData.b : "";
                    // The token and purchase time come from the purchase parsed earlier, not from
                    // the history record.
                    String token = sdkPurchase.purchaseToken;
                    historyRecords.add(new ProductInfo(
                            skuType,
                            skuId,
                            priceMicros,
                            priceCurrency,
                            introductoryPriceMicros,
                            introductoryPricePeriod,
                            introductoryPriceCycles,
                            subscriptionPeriod,
                            signature,
                            token,
                            sdkPurchase.purchaseTime,
                            skuPurchaseData != null
                                    ? skuPurchaseData.c.optBoolean("autoRenewing")
                                    : false,
                            skuPurchaseData != null ? skuPurchaseData.a : "{}"));
                }
            }
            ((BillingConnector)handler.listener).billingInfoSender.sendInfo(historyRecords);
            // Storage runs after sending, so send times move to now only once sendInfo has
            // returned.
            handler.onComplete.call();
        }
        // Reached whether or not the details were usable, so the handler's entry leaves the set
        // and the last one out ends the connection.
        handler.taskTracker.onTaskFinished(handler);
    }
}
