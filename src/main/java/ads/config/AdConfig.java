package ads.config;

import ads.request.AdRequestParams;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad unit id, format, request and count of one ad.
 */
public final class AdConfig {

    public final String adUnitId;
    public final AdFormat format;
    public final AdRequest request;
    public final int count;

    /**
     * Each field is cast from params, and a value of another type throws ClassCastException. count
     * comes from params.code.
     */
    public AdConfig(AdRequestParams params) {
        this.adUnitId = (String) params.adUnitId;
        this.format = (AdFormat) params.format;
        this.request = (AdRequest) params.request;
        this.count = params.code;
    }

    /**
     * Get the Google AdFormat, defaulting to INTERSTITIAL if not specified.
     */
    public final AdFormat getFormat() {
        // A null format falls back to INTERSTITIAL, but the field itself stays null.
        return format != null ? format : AdFormat.INTERSTITIAL;
    }
}
