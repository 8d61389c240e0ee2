package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.k_2;
import com.lanrano.inapp.OwnedItemsCallback;
import com.lanrano.inapp.ProductDetailsCallback;

import items.OwnedProduct;
import items.ProductDetails;
import items.PurchaseResult;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.ConsumeRequest;
import requests.QueryRequest;
import requests.RequestQueue;
import tracking.RequestTracker;

/**
 * Stand-in for the billing service. Once started it answers the queued requests in order on the
 * main looper, from the catalogue iap_catalogue.json (stubs/resources) and from what has been
 * bought, which is kept in the application's preferences until it is consumed.
 */
public final class U1_2 {

	public static final String DATE_FORMAT = "yyyy.MM.dd HH:mm:ss";

	public static void a(Context context) {
		new Handler(Looper.getMainLooper()).post(() -> answerQueue(context));
	}

	private static void answerQueue(Context context) {
		Object request;
		while ((request = RequestQueue.pending.poll()) != null) {
			RequestTracker.end();
			if (request instanceof ConsumeRequest) {
				ConsumeRequest consume = (ConsumeRequest) request;
				SharedPreferences.Editor editor = owned(context).edit();
				List<String> ids = Arrays.asList(consume.purchaseIds.split(","));
				for (OwnedProduct item : ownedItems(context))
					if (ids.contains(item.purchaseId))
						editor.remove(item.productId);
				editor.commit();
				consume.listener.reset();
			} else {
				QueryRequest query = (QueryRequest) request;
				if (query.mode == 0)
					((OwnedItemsCallback) query.listener).onOwnedItems(new k_2(0, "ok"), ownedItems(context));
				else
					((ProductDetailsCallback) query.listener).onProductDetails(new k_2(0, "ok"), details(query.query));
			}
		}
	}

	private static ArrayList<ProductDetails> details(String query) {
		ArrayList<ProductDetails> found = new ArrayList<>();
		List<String> ids = Arrays.asList(query.split(","));
		for (ProductDetails item : catalogue())
			if (ids.contains(item.id))
				found.add(item);
		return found;
	}

	public static ProductDetails find(String id) {
		for (ProductDetails item : catalogue())
			if (item.id.equals(id))
				return item;
		return null;
	}

	private static List<ProductDetails> catalogue() {
		List<ProductDetails> items = new ArrayList<>();
		try (InputStream in = U1_2.class.getResourceAsStream("/iap_catalogue.json")) {
			JSONArray list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				items.add(new ProductDetails(item.getString("id"), item.getString("title"),
						item.getString("description"), item.getDouble("price"),
						item.getString("currency"), item.getString("priceText")));
			}
		} catch (Exception e) {
			throw new IllegalStateException("iap_catalogue.json cannot be read", e);
		}
		return items;
	}

	private static SharedPreferences owned(Context context) {
		return context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
	}

	public static boolean owns(Context context, String id) {
		return owned(context).contains(id);
	}

	public static ArrayList<OwnedProduct> ownedItems(Context context) {
		ArrayList<OwnedProduct> items = new ArrayList<>();
		for (Object value : owned(context).getAll().values()) {
			try {
				JSONObject item = new JSONObject((String) value);
				items.add(new OwnedProduct(item.getString("i"), item.getString("tx"), item.getString("d"), true));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return items;
	}

	// Records a payment for id and returns its result.
	public static PurchaseResult buy(Context context, String id) {
		String purchaseId = UUID.randomUUID().toString();
		String date = new SimpleDateFormat(DATE_FORMAT).format(new Date());
		try {
			owned(context).edit().putString(id,
					new JSONObject().put("i", id).put("tx", purchaseId).put("d", date).toString()).commit();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return new PurchaseResult(purchaseId, date, true);
	}
}
