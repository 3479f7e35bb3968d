package unnamed;

import android.os.Bundle;

/**
 * Callback with empty defaults; subclasses override only the result they need.
 */
public class BundleCallback {
	public void onIntResult(int resultCode, Bundle resultData) {
		// default implementation ignores the result
	}
	public void onStringResult(String value, Bundle resultData) {
		// default implementation ignores the result
	}
}
