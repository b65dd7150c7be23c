// Part of the stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served from
// Maven Central here.
package com.google.android.gms.ads;

/**
 * Tells an AdView's listener that its ad request found no ad.
 */
class NoFillReport implements Runnable {
    final AdView adView;

    NoFillReport(AdView adView) {
        this.adView = adView;
    }

    public void run() {
        if (adView.adListener != null) {
            adView.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
