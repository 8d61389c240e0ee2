package app.consent;

import android.app.AlertDialog;

import ads.manager.AdManager;

import com.dorbebex.anative.ANative;
import com.lanrano.inapp.InAppManager;
import com.lanrano.inapp.ItemId;
import com.lanrano.inapp.PriceInfo;
import com.lanrano.inapp.ProductItem;
import com.lanrano.inapp.PurchaseRecord;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native module: in-app billing through InAppManager, and a confirm dialog.
 * Message types: 1 start the store, 2 product details, 3 confirm dialog, 4 store state,
 * 5 purchase, 6 consume, 7 owned items. Purchases are reported as type 5: a1 1 with
 * {"i","s","tx","d"}, or a1 2 with {"i"} when there is none.
 */
public final class BillingModule extends NativeHandler {

	public final InAppManager manager;
	// 0 not started, 1 ready, 2 unavailable.
	public int state;
	// Requests of type 4 that came before the store started.
	public ArrayList pendingIds;

	public BillingModule(int handlerId, ANative host, AdManager config) {
		super(handlerId, host, config);
		manager = new InAppManager(host.activity);
	}

	@Override
	public void handleMessage(int type, int requestId, int arg1, int arg2, JSONObject data) {
		// A message without data reads as empty fields.
		if (data == null)
			data = new JSONObject();
		switch (type) {
			case 1:
				if (state != 0)
					break;
				if (manager.isSupported()) {
					manager.init(this);
				} else {
					state = 2;
					if (pendingIds != null)
						for (Object id : pendingIds)
							sendCode(4, (Integer) id, 2);
					pendingIds = null;
				}
				break;
			case 2: {
				// {"p":[{"t":type,"i":id},...]}; a missing or empty list is answered as none.
				ArrayList<ItemId> ids = new ArrayList<>();
				JSONArray list = data.optJSONArray("p");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject item = list.optJSONObject(i);
					if (item != null)
						ids.add(new ItemId(item.optInt("t"), item.optString("i")));
				}
				if (ids.isEmpty())
					onProducts(null, requestId);
				else
					manager.requestProducts(ids, requestId);
				break;
			}
			case 3: {
				// {"t":title,"m":message,"y":yes,"n":no}; the buttons answer through DialogClickListener.
				new AlertDialog.Builder(host.activity)
						.setTitle(data.optString("t"))
						.setMessage(data.optString("m"))
						.setPositiveButton(data.optString("y"), new DialogClickListener(this, requestId, 0))
						.setNegativeButton(data.optString("n"), new DialogClickListener(this, requestId, 1))
						.setCancelable(false)
						.show();
				break;
			}
			case 4:
				if (state == 0) {
					if (pendingIds == null)
						pendingIds = new ArrayList();
					pendingIds.add(requestId);
				} else {
					sendCode(4, requestId, state == 1 ? 1 : 2);
				}
				break;
			case 5:
				manager.startPayment(new ProductItem(data.optInt("t"), data.optString("i"), null, null, new ArrayList()));
				break;
			case 6: {
				String transactionId = data.optString("tx");
				manager.consume(new PurchaseRecord(transactionId, data.optString("i"), 1, null, transactionId));
				break;
			}
			case 7:
				manager.checkOwnedItems();
				break;
		}
	}

	/**
	 * Answers type 2 to the request in extra: a1 1 with {"p":[{"t","i","ti","de","pr","cu","fp"}]},
	 * or a1 2 when there are no products.
	 */
	public void onProducts(ArrayList products, Serializable extra) {
		int requestId = (Integer) extra;
		if (products == null || products.isEmpty()) {
			sendCode(2, requestId, 2);
			return;
		}
		JSONArray list = new JSONArray();
		JSONObject result = new JSONObject();
		try {
			for (Object entry : products) {
				ProductItem product = (ProductItem) entry;
				PriceInfo price = (PriceInfo) product.prices.get(0);
				list.put(new JSONObject()
						.put("t", product.type)
						.put("i", product.productId)
						.put("ti", product.title)
						.put("de", product.description)
						.put("pr", price.price)
						.put("cu", price.currency)
						.put("fp", price.formattedPrice));
			}
			result.put("p", list);
		} catch (JSONException e) {
			sendCode(2, requestId, 2);
			return;
		}
		sendMessage(2, requestId, 1, 0, result);
	}

	// Reports a purchase, or none for productId when record is null.
	public void onPurchase(PurchaseRecord record, String productId) {
		JSONObject result = new JSONObject();
		try {
			result.put("i", productId);
			if (record != null) {
				result.put("s", record.state);
				result.put("tx", record.transactionId);
				result.put("d", record.purchaseDate != null ? record.purchaseDate.getTime() : 0L);
			}
		} catch (JSONException e) {
			return;
		}
		sendMessage(5, 0, record != null ? 1 : 2, 0, result);
	}

	@Override
	public void onResume() {
		super.onResume();
		manager.resume();
	}

	@Override
	public void onDestroy() {
		manager.stop();
	}
}
