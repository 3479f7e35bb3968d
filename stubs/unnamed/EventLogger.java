// Stand-in for a crash and event reporting SDK's logger, handed to SdkInitializer at start; its
// real package is not known.
package unnamed;

public class EventLogger {
}
