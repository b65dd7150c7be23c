// Stand-in for com.google.android.gms.ads.MobileAds from the Google Mobile Ads SDK
// (play-services-ads), which is not served from Maven Central here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Start-up entry of the ads SDK. The stand-in serves no ads, so there is nothing to set up.
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here; the real SDK starts its initialization.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
