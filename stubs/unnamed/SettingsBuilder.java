// Stand-in for an outside SDK's settings builder, run at start (its real package is not known):
// it keeps what it is given and does nothing else.
package unnamed;

import android.content.Context;

public class SettingsBuilder {
    public enum Mode {
        None
    }

    private final Context context;
    private Mode mode;
    private DefaultOptions options;

    private SettingsBuilder(Context context) {
        this.context = context;
    }

    public static SettingsBuilder with(Context context) {
        return new SettingsBuilder(context);
    }

    public SettingsBuilder setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public SettingsBuilder setOptions(DefaultOptions options) {
        this.options = options;
        return this;
    }

    public void apply() {
    }
}
