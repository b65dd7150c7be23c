// Stand-in for com.google.android.gms.ads.AdRequest from the Google Mobile Ads SDK
// (play-services-ads), which is not served from Maven Central here.
package com.google.android.gms.ads;

/**
 * An ad request, made with its Builder. It carries nothing: the stand-in AdView never fills it.
 */
public final class AdRequest {
    /** The error code reported when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Builds an empty AdRequest.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
