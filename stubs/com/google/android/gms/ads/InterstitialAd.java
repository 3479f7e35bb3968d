// Stand-in for the ad service's interstitial (an ad service is not rebuilt here). It serves no
// real ad: a load posts onAdLoaded() on the main thread, and showing only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request and tells the listener set by then. */
    public void loadAd(AdRequest request) {
        // Every load succeeds and onAdFailedToLoad() is never called, unlike the real ad, which
        // can fail to load.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        Log.i("InterstitialAd", "stand-in ad shown for " + adUnitId);
        loaded = false;
    }
}
