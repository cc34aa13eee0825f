package app.component;

public final class VersionProbe {
    /**
     * Returns null instead of throwing when re.f_2 cannot be loaded at runtime, so callers must
     * handle null.
     */
    public static String version() {
        try {
            return re.f_2.A.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
