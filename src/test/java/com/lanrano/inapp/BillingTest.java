package com.lanrano.inapp;

import static com.dorbebex.gamenative.Harness.codes;
import static com.dorbebex.gamenative.Harness.replies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.consent.BillingModule;

import com.dorbebex.gamenative.Harness;
import com.google.android.gms.common.api.internal.k_2;
import com.samsung.android.sdk.iap.lib.activity.PaymentActivity;

import items.OwnedProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private final Harness harness = new Harness();
	/**
	 * This must follow the harness field, because field initialisers run in order and the module
	 * is taken from the activity that the harness builds.
	 */
	private final BillingModule billing = (BillingModule) harness.host().getModule(4);

	private void start() {
		// Code 1 starts the store. The settle lets its startup work finish, so the requests that
		// follow are not treated as made while the first owned query runs.
		harness.send(4, 1, 1, 0, 0, null);
		harness.settle();
	}

	// Sends a purchase of id and opens the payment screen that it starts.
	private void buy(String id, boolean pay) {
		// Without approveNext the payment screen does not pay, which gives the "5/2/0" answer that
		// the unpaid cases expect.
		if (pay)
			PaymentActivity.approveNext();
		harness.send(4, 5, 2, 0, 0, "{\"i\":\"" + id + "\",\"t\":0}");
		Intent payment = harness.nextStarted();
		// The purchase must start the payment screen at once, with the item id as ITEM_ID. Open
		// runs that screen over the paused game, and the settle posts its answer.
		assertEquals(id, payment.getStringExtra("ITEM_ID"));
		harness.open(payment);
		harness.settle();
	}

	private JSONObject lastData() {
		List<JSONObject> replies = replies();
		// Throws when no reply has been sent yet.
		return replies.get(replies.size() - 1).optJSONObject("d");
	}

	@Test
	public void storeStateIsAnsweredOnceTheStoreStarts() {
		// A state request sent before the start is held unanswered. After the start, the sends
		// bring exactly two "4/1/0" replies, and the second carries request 8.
		harness.send(4, 4, 7, 0, 0, null);
		assertTrue(replies().isEmpty());
		start();
		harness.send(4, 4, 8, 0, 0, null);
		harness.send(4, 1, 9, 0, 0, null);
		assertEquals(Arrays.asList("4/1/0", "4/1/0"), codes(4));
		assertEquals(8, replies().get(1).optInt("r"));
		assertEquals(1, billing.state);
		assertNull(billing.pendingIds);
	}

	@Test
	public void productDetailsInTheRequestedOrder() throws Exception {
		start();
		// The answer keeps the request's order, no_ads before coins_100, and adds title,
		// description, price, currency and formatted price to each entry.
		harness.send(4, 2, 3, 0, 0, "{\"p\":[{\"t\":1,\"i\":\"no_ads\"},{\"t\":0,\"i\":\"coins_100\"}]}");
		harness.settle();
		assertEquals(Collections.singletonList("2/1/0"), codes(4));
		assertEquals("[{\"t\":1,\"i\":\"no_ads\",\"ti\":\"No ads\",\"de\":\"Removes the ads\",\"pr\":2.49,\"cu\":\"USD\",\"fp\":\"$2.49\"},"
				+ "{\"t\":0,\"i\":\"coins_100\",\"ti\":\"100 coins\",\"de\":\"A bag of 100 coins\",\"pr\":0.99,\"cu\":\"USD\",\"fp\":\"$0.99\"}]",
				lastData().getJSONArray("p").toString());
	}

	@Test
	public void unknownOrNoProductsAnswerNone() {
		start();
		// One unknown id turns the whole answer into "none". An empty list and missing data answer
		// the same way.
		harness.send(4, 2, 3, 0, 0, "{\"p\":[{\"t\":0,\"i\":\"coins_100\"},{\"t\":0,\"i\":\"unknown\"}]}");
		harness.settle();
		harness.send(4, 2, 4, 0, 0, "{\"p\":[]}");
		harness.send(4, 2, 5, 0, 0, null);
		assertEquals(Arrays.asList("2/2/0", "2/2/0", "2/2/0"), codes(4));
	}

	@Test
	public void unpaidPurchaseAnswersNone() throws Exception {
		start();
		buy("coins_100", false);
		assertEquals(Collections.singletonList("5/2/0"), codes(4));
		assertEquals("coins_100", lastData().getString("i"));
		// The failed payment must not leave the manager marked as purchasing, so a later purchase
		// can still run.
		assertFalse(billing.manager.purchasing);
	}

	@Test
	public void paidPurchaseIsOwnedUntilConsumed() throws Exception {
		start();
		long before = System.currentTimeMillis() - 1000;
		buy("coins_100", true);
		assertEquals(Collections.singletonList("5/1/0"), codes(4));
		JSONObject bought = lastData();
		assertEquals("coins_100", bought.getString("i"));
		assertEquals(1, bought.getInt("s"));
		assertTrue(bought.getLong("d") >= before);
		String transaction = bought.getString("tx");

		// Code 7 queries owned items and reports the same transaction. Consuming it with code 6
		// sends no code-4 reply, and the next query then answers "none".
		harness.send(4, 7, 3, 0, 0, null);
		harness.settle();
		assertEquals("5/1/0", codes(4).get(1));
		assertEquals(transaction, lastData().getString("tx"));

		harness.send(4, 6, 4, 0, 0, "{\"i\":\"coins_100\",\"tx\":\"" + transaction + "\"}");
		harness.settle();
		harness.send(4, 7, 5, 0, 0, null);
		harness.settle();
		assertEquals(Arrays.asList("5/1/0", "5/1/0", "5/2/0"), codes(4));
	}

	@Test
	public void resumeRefreshesOwnedItemsButNotRightAfterAPayment() {
		start();
		buy("no_ads", true);
		// The resume after the payment screen refreshed nothing; the next one reports the item.
		assertEquals(Collections.singletonList("5/1/0"), codes(4));
		// This second pause and resume, with no payment screen in between, queries the owned items
		// again.
		harness.controller.pause().resume();
		harness.settle();
		assertEquals(Arrays.asList("5/1/0", "5/1/0"), codes(4));
	}

	@Test
	public void confirmDialogAnswersWithTheButtonPressed() {
		// The dialog takes its title from "t", its message from "m" and its buttons from "y" and
		// "n". Positive answers "3/1/0" and negative answers "3/2/0", each with its own request
		// id.
		harness.send(4, 3, 6, 0, 0, "{\"t\":\"Buy?\",\"m\":\"Buy coins?\",\"y\":\"Yes\",\"n\":\"No\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Buy?", Shadows.shadowOf(dialog).getTitle().toString());
		assertEquals("Buy coins?", Shadows.shadowOf(dialog).getMessage().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		harness.settle();
		harness.send(4, 3, 7, 0, 0, "{\"t\":\"Buy?\",\"m\":\"Buy coins?\",\"y\":\"Yes\",\"n\":\"No\"}");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		harness.settle();
		assertEquals(Arrays.asList("3/1/0", "3/2/0"), codes(4));
		assertEquals(7, replies().get(1).optInt("r"));
	}

	@Test
	public void onePurchaseAndOneOwnedQueryAtATime() {
		start();
		// The second purchase arrives while the first payment screen is pending, so no second
		// screen starts. In all, these two purchases and two owned queries bring only two "none"
		// answers.
		harness.send(4, 5, 2, 0, 0, "{\"i\":\"coins_100\",\"t\":0}");
		harness.send(4, 5, 3, 0, 0, "{\"i\":\"coins_500\",\"t\":0}");
		harness.open(harness.nextStarted());
		assertNull(harness.nextStarted());
		harness.settle();
		harness.send(4, 7, 4, 0, 0, null);
		harness.send(4, 7, 5, 0, 0, null);
		harness.settle();
		assertEquals(Arrays.asList("5/2/0", "5/2/0"), codes(4));
	}

	@Test
	public void requestsMadeWhileTheFirstOwnedQueryRunsAnswerNone() {
		// There is no settle after the start. The details, purchase and owned query sent meanwhile
		// answer "2/2/0", "5/2/0" and "5/2/0", and the purchase's answer names its item.
		harness.send(4, 1, 1, 0, 0, null);
		harness.send(4, 2, 2, 0, 0, "{\"p\":[{\"t\":0,\"i\":\"coins_100\"}]}");
		harness.send(4, 5, 3, 0, 0, "{\"i\":\"coins_100\",\"t\":0}");
		harness.send(4, 7, 4, 0, 0, null);
		harness.settle();
		assertEquals(Arrays.asList("2/2/0", "5/2/0", "5/2/0"), codes(4));
		assertEquals("coins_100", replies().get(1).optJSONObject("d").optString("i"));
		// Nothing stays blocked: the next purchase and owned query run.
		buy("coins_100", false);
		harness.send(4, 7, 5, 0, 0, null);
		harness.settle();
		assertEquals(5, codes(4).size());
	}

	@Test
	public void alreadyOwnedIsRetriedAsAnOwnedQueryUnlessStopped() throws Exception {
		start();
		buy("coins_500", true);
		buy("coins_500", false);
		// -1003: the answer comes from the owned items.
		assertEquals(Arrays.asList("5/1/0", "5/1/0"), codes(4));
		assertEquals("coins_500", lastData().getString("i"));

		// The payment screen is created but never resumed, which leaves message 1 queued on the
		// store's handler. Destroying the game before the looper runs that message drops the
		// retry, so no third reply appears.
		harness.send(4, 5, 3, 0, 0, "{\"i\":\"coins_500\",\"t\":0}");
		Intent payment = harness.nextStarted();
		harness.controller.pause();
		Robolectric.buildActivity(PaymentActivity.class, payment).create();
		assertTrue(((InAppSamsung) billing.manager.store).handler.hasMessages(1));
		harness.controller.destroy();
		harness.settle();
		assertEquals(2, codes(4).size());
	}

	@Test
	public void ownedItemsRules() throws Exception {
		start();
		InAppSamsung store = (InAppSamsung) billing.manager.store;
		ArrayList<OwnedProduct> items = new ArrayList<>();
		// An item built with flag false and an unparsable date is still reported, with "s" 2, an
		// empty transaction and date 0.
		items.add(new OwnedProduct("coins_100", "p1", "not a date", false));
		// The callback is called directly on the test thread, without going through the request
		// queue.
		new OwnedItemsCallback(store, false).onOwnedItems(new k_2(0, "ok"), items);
		JSONObject invalid = lastData();
		assertEquals(2, invalid.getInt("s"));
		assertEquals("", invalid.getString("tx"));
		assertEquals(0, invalid.getLong("d"));

		// An empty or failed answer is silent without notify, one "none" with it.
		new OwnedItemsCallback(store, false).onOwnedItems(new k_2(1, "error"), items);
		assertEquals(1, codes(4).size());
		new OwnedItemsCallback(store, true).onOwnedItems(new k_2(0, "ok"), new ArrayList());
		assertEquals(Arrays.asList("5/1/0", "5/2/0"), codes(4));
	}
}
