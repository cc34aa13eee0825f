package app.component;

public final class VersionProbe {
    /**
     * Returns null instead of throwing when kotlin.KotlinVersion cannot be loaded at runtime, so callers must
     * handle null.
     */
    public static String version() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
