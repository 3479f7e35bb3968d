package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The app's base for interstitial ad listeners.
 */
public class AdCallback extends AdListener {
    /**
     * The context is neither kept nor used.
     */
    public AdCallback(Context context) {
    }
}
