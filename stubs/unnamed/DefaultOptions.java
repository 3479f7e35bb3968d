// Stand-in for an outside SDK's default options, handed to SettingsBuilder at start; its real
// package is not known.
package unnamed;

public class DefaultOptions {
}
