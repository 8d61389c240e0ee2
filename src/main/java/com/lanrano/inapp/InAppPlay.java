/*
 * Drives Play Billing: startConnection binds the billing client to the Play Store service, and two
 * purchase paths turn billing results into PurchaseInfo records for listener.onPurchase.
 * processPurchases filters a purchase list by state and acknowledgement, while a, the q0.m_2
 * callback, reports purchased and pending items. Both signal an empty outcome with a null
 * PurchaseInfo. When a gets a null list with code 0, or code 7, it sets restoreNeeded and
 * reconnects with a RestoreCallback instead.
 */
package com.lanrano.inapp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.r1_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import q0.r_2;
import q0.s_2;
import q0.t_2;
import q0.u_2;

class InAppPlay extends InAppBase implements q0.m_2 {
    /**
     * The constructor leaves it null and startConnection reads it first, so it must be set before
     * any connection attempt.
     */
    public q0.a billingClient;
    /**
     * Read and cleared at the start of each a call; only its sku is used, in the final empty
     * report.
     */
    public PendingPurchase pendingListener;
    public boolean purchasesChanged;
    public boolean restoreNeeded;
    /**
     * A sku with a non-null entry counts as acknowledged locally; the map itself may be null.
     */
    public HashMap acknowledgedSkus;
    public final HashMap skuCache = new HashMap<>();

    public InAppPlay() {
    }

    /**
     * Returns true when at least one purchase reached the listener; syncing and processPending
     * only govern the null report for an empty or failed result.
     */
    public static boolean processPurchases(InAppPlay ctx, q0.f_2 rc,
            List purchases, boolean syncing,
            boolean processPending, boolean acknowledge) {
        boolean result = false;

        // first, check for return code
        if (rc.c == 0) {
            // next, process purchases
            Iterator it = purchases.iterator();
            Purchase pr;

            while (it.hasNext()) {
                pr = (Purchase) it.next();
                // Only the first product is used, so a multi-product purchase is reported under
                // that sku alone.
                String sku = (String) pr.a().get(0);

                // process this only if it is purchased
                if (pr.b() == 1) {
                    // break loop leaves this block, skipping the purchase without setting result.
                    loop: {
                        // check if the sku is in the acknowledged list
                        boolean ack = (
                            ctx.acknowledgedSkus != null &&
                                ctx.acknowledgedSkus.get(sku) != null);

                        // A missing acknowledged field counts as true, so with acknowledge set, a
                        // sku not listed locally gets through only when its JSON says false.
                        if (!ack && acknowledge) {
                            // skip it if the purchase is already acknowledged
                            boolean alreadyAcked = pr.c.optBoolean(
                                "acknowledged", true);

                            if (alreadyAcked) {
                                break loop;
                            }
                        }

                        // process it
                        String orderId = pr.c.optString("orderId");
                        // State is 2 when the sku is not listed locally and the JSON says
                        // acknowledged or lacks the field, else 1; with acknowledge set such
                        // purchases were skipped above, so the result is then always 1.
                        PurchaseInfo pur =
                            new PurchaseInfo(
                                TextUtils.isEmpty(orderId) ? null : orderId,
                                sku,
                                !ack && pr.c.optBoolean("acknowledged", true) ? 2 : 1,
                                new Date(pr.c.optLong("purchaseTime")),
                                pr, pr.c(),
                                pr.b, pr.c.optInt("quantity", 1));
                        ctx.listener.onPurchase(pur, sku);
                        result = true;
                    }
                }
            }

            // nothing was processed: report an empty result
            if (!result && !syncing && processPending) {
                ctx.listener.onPurchase(null, null);
            }
        } else if (!syncing && processPending) {
            ctx.listener.onPurchase(null, null);
        }

        return result;
    }

    /**
     * If the client is not ready, the result reaches callback through a ConnectionListener's b
     * method; if it is, callback.onReady(true) is called directly.
     */
    public final void startConnection(ConnectionCallback callback) {
        if (!this.billingClient.a()) {
            q0.a client = this.billingClient;
            ConnectionListener listener = new ConnectionListener(this, callback);
            // Failure code for the final event: 39 when binding is refused, 40 for a wrong package
            // or missing name, 41 when no service resolves; it stays 1 if the first match has no
            // ServiceInfo.
            int reason = 1;

            if (client.a()) {
                com.google.android.gms.internal.play_billing.f_2.e("BillingClient",
                        "Service connection is valid. No need to re-initialize.");
                t_2 logger = client.f;
                r1_2 event = s_2.c(6);
                ((com.google.common.reflect.n_2) logger).t(event);
                listener.b(u_2.i);
            } else if (client.a == 1) {
                com.google.android.gms.internal.play_billing.f_2.f("BillingClient",
                        "Client is already in the process of connecting to billing service.");
                t_2 logger = client.f;
                q0.f_2 result = u_2.d;
                o1_2 event = s_2.b(37, 6, result);
                ((com.google.common.reflect.n_2) logger).r(event);
                listener.b(result);
            } else if (client.a == 3) {
                com.google.android.gms.internal.play_billing.f_2.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                t_2 logger = client.f;
                q0.f_2 result = u_2.j;
                o1_2 event = s_2.b(38, 6, result);
                ((com.google.common.reflect.n_2) logger).r(event);
                listener.b(result);
            } else {
                // State goes to 1 before binding and back to 0 on every failure below, so a later
                // call can retry.
                client.a = 1;
                com.google.android.gms.internal.play_billing.f_2.e("BillingClient",
                        "Starting in-app billing setup.");
                client.h = new r_2(client, listener);

                // bind to the Play Store billing service
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // A successful bind returns here without calling the listener.
                            if (client.e.bindService(bindIntent, client.h, 1)) {
                                com.google.android.gms.internal.play_billing.f_2.e("BillingClient",
                                        "Service was bonded successfully.");
                                return;
                            }
                            com.google.android.gms.internal.play_billing.f_2.f("BillingClient",
                                    "Connection to Billing service is blocked.");
                            reason = 39;
                        } else {
                            com.google.android.gms.internal.play_billing.f_2.f("BillingClient",
                                    "The device doesn't have valid Play Store.");
                            reason = 40;
                        }
                    }
                } else {
                    reason = 41;
                }

                client.a = 0;
                com.google.android.gms.internal.play_billing.f_2.e("BillingClient",
                        "Billing service unavailable on device.");
                t_2 logger = client.f;
                q0.f_2 result = u_2.c;
                o1_2 event = s_2.b(reason, 6, result);
                ((com.google.common.reflect.n_2) logger).r(event);
                listener.b(result);
            }
        } else {
            callback.onReady(true);
        }
    }

    @Override
    public final void a(q0.f_2 rc, List list) {
        // Taking and clearing it first means each pending purchase serves at most one callback.
        PendingPurchase trac = this.pendingListener;
        this.pendingListener = null;

        if (list == null || rc.c != 0) {
            // item already owned: restore purchases
            if (rc.c == 0 || rc.c == 7) {
                this.restoreNeeded = true;
                this.startConnection(
                        new RestoreCallback(
                            this, false, true));
                return;
            }
        } else {
            boolean found = false;
            Iterator it = list.iterator();
            Purchase purchase;
            String sku;

            while (it.hasNext()) {
                purchase = (Purchase) it.next();

                // do not process anything but where it is purchased or pending
                int s = purchase.b();
                if (s != 1 && s != 2) {
                    continue;
                }

                String orderId = purchase.c.optString("orderId");

                // get sku
                sku = (String) purchase.a().get(0);

                // trigger call back
                PurchaseInfo pur =
                    new PurchaseInfo(
                        TextUtils.isEmpty(orderId) ? null : orderId,
                        sku,
                        (purchase.b() == 1 ? 1 : 4),
                        new Date(purchase.c.optLong("purchaseTime")),
                        purchase,
                        purchase.c(),
                        purchase.b,
                        purchase.c.optInt(
                            "quantity", 1));
                this.listener.onPurchase(pur, sku);
                found = true;
            }

            // An empty list, or one where every purchase was skipped, leaves found false and falls
            // to the report below.
            if (found) {
                this.restoreNeeded = true;
                return;
            }
        }

        this.listener.onPurchase(null, trac != null ? trac.sku : null);
    }
}
