package ads.request;

/**
 * Parameters of one request. ShareHandler passes its three text fields as adUnitId, format and
 * request; AdConfig casts them to its own types.
 */
public final class AdRequestParams {

	public final Object adUnitId;
	public final int code;
	public final Object format;
	public final Object request;

	public AdRequestParams(Object adUnitId, int code, Object format, Object request) {
		this.adUnitId = adUnitId;
		this.code = code;
		this.format = format;
		this.request = request;
	}
}
