package app.config;

import com.google.firebase.remoteconfig.internal.h_2;

import handles.Handle;

/**
 * Holds an internal Remote Config object.
 */
public final class ConfigWrapper implements Handle {
    /**
     * Exposed as-is; the wrapper adds nothing beyond the Handle type.
     */
    public final h_2 config;
    public ConfigWrapper(h_2 config) { this.config = config; }
}
