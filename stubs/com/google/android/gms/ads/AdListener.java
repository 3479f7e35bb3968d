// Stand-in for the ad service's listener (an ad service is not rebuilt here): only the callbacks
// that the app overrides, empty.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
