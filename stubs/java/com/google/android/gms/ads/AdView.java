// Stand-in for com.google.android.gms.ads.AdView from the Google Mobile Ads SDK
// (play-services-ads), which is not served from Maven Central here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner container that shows no ad, so it takes no height: every loadAd reports no fill (ERROR_CODE_NO_FILL) to the
 * listener set at the time the answer arrives, on the main thread, as the real SDK answers later.
 */
public class AdView extends FrameLayout {
    AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Only ever reports no fill, on the main thread; the real SDK requests an ad.
        new Handler(Looper.getMainLooper()).post(new NoFillReport(this));
    }
}
