/*
 * Declares one call that returns the installation id as a string.
 */
package app.installid;

/**
 * Supplies the installation id (CachedIdProvider resolves it once and keeps it).
 */
public interface IdProvider {
    String getInstallId();
}
