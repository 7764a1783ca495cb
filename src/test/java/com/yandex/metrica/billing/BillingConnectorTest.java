/*
 * Runs BillingConnector against a billing service bound through Robolectric shadows, with its
 * collaborators replaced by lambdas that record what reaches them. These are two executors, a
 * BillingInfoStorage over an in-memory map, a filter that keeps only purchases whose sku is in
 * picked, and a sender that collects ProductInfo by sku. setUp enables billing before each test,
 * and updateBilling then starts a run; updateUntilEnded takes the unbinding of the service
 * connection as the end of that run. The tests cover a disabled config, a missing service, a full
 * query and failing answers.
 */
package com.yandex.metrica.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingServiceStandIn;
import com.yandex.metrica.impl.core.BillingConfig;
import com.yandex.metrica.impl.core.BillingInfoStorage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingConnectorTest {
    private Application app;
    private BillingConnector connector;
    /**
     * Holds the last ProductInfo sent for each sku, across every send batch.
     */
    private final Map<String, ProductInfo> sent = new HashMap<>();
    /**
     * Backing map of the storage built in setUp: get reads from it and saveInfo merges into it, so
     * an entry a test puts here acts as an earlier saved record.
     */
    private final Map<String, BillingInfo> stored = new HashMap<>();
    /**
     * Skus the filter lets through. It starts empty, so the filter returns an empty map unless a
     * test adds skus.
     */
    private final Set<String> picked = new HashSet<>();
    private int sends;
    private int saves;
    /**
     * isFirstInappCheckOccurred reports true once this is above zero.
     */
    private int firstInappMarks;
    /**
     * Counts each task handed to the second executor passed to the connector.
     */
    private int callbacks;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BillingInfoStorage storage = new BillingInfoStorage() {
            @Override
            public <T> T get(String sku) {
                // The caller picks T, so this cast is unchecked, and a sku with no entry gives
                // null.
                return (T) stored.get(sku);
            }

            @Override
            public void saveInfo(Map infos) {
                saves++;
                // putAll merges, so a saved batch replaces entries with the same sku and keeps all
                // others.
                stored.putAll(infos);
            }

            @Override
            public boolean isFirstInappCheckOccurred() {
                return firstInappMarks > 0;
            }

            @Override
            public void markFirstInappCheckOccurred() {
                firstInappMarks++;
            }
        };
        // The first executor runs each task inline on the calling thread. The second counts the
        // task in callbacks and then runs it at once.
        connector = new BillingConnector(app, Runnable::run, r -> {
            callbacks++;
            r.run();
        }, storage, (config, purchases, s) -> {
            // Copies the purchases before retainAll, so the map passed in stays unchanged and only
            // picked skus come back.
            Map<String, BillingInfo> chosen = new HashMap<>(purchases);
            chosen.keySet().retainAll(picked);
            return chosen;
        }, infos -> {
            sends++;
            for (ProductInfo info : (List<ProductInfo>) infos) {
                sent.put(info.sku, info);
            }
        });
        // Billing starts enabled in every test; disabledBillingDoesNothing turns it off again.
        connector.onBillingConfigChanged(true, new BillingConfig());
    }

    private BillingServiceStandIn installStore() {
        // The package manager shadow resolves this BIND intent only after a matching ResolveInfo
        // is registered. Without it, as in noBillingServiceEndsWithoutQuery, nothing gets bound.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = "com.android.vending";
        resolved.serviceInfo.name = "Billing";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolved);
        BillingServiceStandIn store = new BillingServiceStandIn();
        // Binding to this component hands store back as the service, so its purchases, sku details
        // and response codes answer the connector.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "Billing"), store);
        return store;
    }

    /**
     * ended is the total count of unbound connections expected, since the shadow keeps counting
     * across runs on one application. Each round idles the main looper and sleeps 5 ms; 2000
     * rounds allow about 10 s before the final assertion reports a run that never ended.
     */
    private void updateUntilEnded(int ended) throws Throwable {
        connector.updateBilling();
        for (int i = 0; i < 2000 && shadowOf(app).getUnboundServiceConnections().size() < ended; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(ended, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void disabledBillingDoesNothing() throws Throwable {
        connector.onBillingConfigChanged(false, new BillingConfig());
        connector.updateBilling();
        // No task reaches the counting executor while billing is disabled.
        assertEquals(0, callbacks);
    }

    @Test
    public void noBillingServiceEndsWithoutQuery() throws Throwable {
        connector.updateBilling();
        shadowOf(Looper.getMainLooper()).idle();
        // With no service resolved, one counted task ends the run without binding, saving or
        // sending anything, and without logging an error.
        assertEquals(1, callbacks);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(0, saves + sends);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void sendsPickedRecordsThenStoresEveryPurchase() throws Throwable {
        BillingServiceStandIn store = installStore();
        // Four purchases, two of each type. old is not in picked, and vip's JSON names its token
        // key token rather than purchaseToken.
        store.addPurchase("inapp", "{productId:gem,purchaseToken:t1,purchaseTime:100}", "s1");
        store.addPurchase("inapp", "{productId:old,purchaseToken:t2,purchaseTime:50}", "s2");
        String vip = "{productId:vip,token:t3,purchaseTime:200,autoRenewing:true}";
        store.addPurchase("subs", vip, "s3");
        store.addPurchase("subs", "{productId:pro,purchaseToken:t4}", "s4");
        store.addSkuDetails("{productId:gem,type:inapp,price_amount_micros:990000,price_currency_code:USD}");
        store.addSkuDetails("{productId:vip,type:subs,price_amount_micros:4990000,introductoryPriceAmountMicros:990000,"
                + "introductoryPricePeriod:P1W,introductoryPriceCycles:2,subscriptionPeriod:P1M}");
        store.addSkuDetails("{productId:pro,type:subs,freeTrialPeriod:P3D,introductoryPriceAmountMicros:5,subscriptionPeriod:P1Y}");
        // An earlier record for old with sendTime 111, which the final checks show is still in
        // place afterwards.
        stored.put("old", new BillingInfo(ProductType.INAPP, "old", "t2", 50, 111));
        picked.addAll(List.of("gem", "vip", "pro"));

        updateUntilEnded(1);

        // Only the three picked skus are sent; old is left out by the filter.
        assertEquals(2, sends);
        assertEquals(Set.of("gem", "vip", "pro"), sent.keySet());
        ProductInfo gem = sent.get("gem");
        assertEquals(ProductType.INAPP, gem.type);
        assertEquals(990000, gem.priceMicros);
        assertEquals("USD", gem.priceCurrency);
        // gem's details give no introductory period, so the field stays null.
        assertNull(gem.introductoryPricePeriod);
        assertEquals("s1", gem.signature);
        ProductInfo v = sent.get("vip");
        assertEquals(ProductType.SUBS, v.type);
        assertEquals(990000, v.introductoryPriceMicros);
        assertEquals(Period.TimeUnit.WEEK, v.introductoryPricePeriod.timeUnit);
        assertEquals(2, v.introductoryPriceCycles);
        assertEquals(Period.TimeUnit.MONTH, v.subscriptionPeriod.timeUnit);
        // The token is taken from vip's token key, as its JSON has no purchaseToken.
        assertEquals("t3", v.purchaseToken);
        assertEquals(200, v.purchaseTime);
        assertTrue(v.autoRenewing);
        // purchaseOriginalJson is the purchase JSON string exactly as the store returned it.
        assertEquals(vip, v.purchaseOriginalJson);
        ProductInfo pro = sent.get("pro");
        // pro has freeTrialPeriod P3D, and the introductory fields describe that trial: 0 micros
        // in spite of introductoryPriceAmountMicros 5, a period of 3 days and one cycle.
        assertEquals(0, pro.introductoryPriceMicros);
        assertEquals(3, pro.introductoryPricePeriod.number);
        assertEquals(Period.TimeUnit.DAY, pro.introductoryPricePeriod.timeUnit);
        assertEquals(1, pro.introductoryPriceCycles);
        assertEquals(Period.TimeUnit.YEAR, pro.subscriptionPeriod.timeUnit);

        // All four purchases are stored, picked or not. old still reads sendTime 111, the new
        // records get later times, and the first inapp check is marked once.
        assertEquals(2, saves);
        assertEquals(Set.of("gem", "old", "vip", "pro"), stored.keySet());
        assertEquals(111, stored.get("old").sendTime);
        assertTrue(stored.get("gem").sendTime > 111 && stored.get("pro").sendTime > 111);
        assertEquals(1, firstInappMarks);
    }

    @Test
    public void failedAnswerSendsNothingAndEndsConnection() throws Throwable {
        // The same connector runs twice, so each round's failure is checked on top of the one
        // before.
        picked.add("gem");
        for (int failing = 0; failing < 2; failing++) {
            BillingServiceStandIn store = installStore();
            store.addPurchase("inapp", "{productId:gem,purchaseToken:t1}", "s1");
            store.addSkuDetails("{productId:gem,type:inapp,price_amount_micros:1}");
            if (failing == 0) {
                // Round 0 fails the purchases query with a response of 6, round 1 fails the sku
                // details query. Each run must still unbind, so the expected total rises from 1 to
                // 2, with nothing sent, marked or saved.
                store.purchasesResponse = 6;
            } else {
                store.skuDetailsResponse = 6;
            }
            updateUntilEnded(failing + 1);
            assertEquals(0, sends + firstInappMarks);
            assertTrue(stored.isEmpty());
        }
    }
}
