package requests;

import android.content.Context;

/**
 * Stand-in for the billing library's query: mode 0 owned items, mode 1 product details of the
 * comma-separated ids in query.
 */
public final class QueryRequest {

	public final int mode;
	public Object listener;
	public Object secondaryListener;
	public String query;

	public QueryRequest(Context context, boolean showErrorDialog, int operationMode, String packageName, int mode) {
		this.mode = mode;
	}
}
