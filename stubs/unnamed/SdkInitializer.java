// Stand-in for a crash and event reporting SDK's start (its real package is not known): it keeps
// what it is given and does nothing else.
package unnamed;

import android.content.Context;

public class SdkInitializer {
    static Context context;
    static EventLogger logger;

    public static void init(Context context, EventLogger logger) {
        SdkInitializer.context = context;
        SdkInitializer.logger = logger;
    }
}
