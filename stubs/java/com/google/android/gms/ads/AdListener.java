// Stand-in for com.google.android.gms.ads.AdListener from the Google Mobile Ads SDK
// (play-services-ads), which is not served from Maven Central here.
package com.google.android.gms.ads;

/**
 * Receives the ad events of an AdView. Every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
