package requests;

import android.content.Context;

import com.lanrano.inapp.ResetTask;

/**
 * Stand-in for the billing library's consume request of the comma-separated purchase ids.
 */
public final class ConsumeRequest {

	public ResetTask listener;
	public String purchaseIds;

	public ConsumeRequest(Context context, boolean showErrorDialog, int operationMode, String packageName) {
	}
}
