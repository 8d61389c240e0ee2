package support;

import com.google.android.gms.ads.AdRequest$Builder;

/**
 * Stand-in for the ads SDK's ad request, built from its builder.
 */
public final class AdRequestWrapper {

	public final AdRequest$Builder builder;

	public AdRequestWrapper(AdRequest$Builder builder) {
		this.builder = builder;
	}
}
