/*
 * Stores an IBinder in a Bundle under the given key; it is marked for API 18, where
 * Bundle.putBinder first appeared.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class BundleBinderHelper {
  public static void putBinder(Bundle bundle, String key, IBinder binder){
    bundle.putBinder(key, binder);
  }
}
