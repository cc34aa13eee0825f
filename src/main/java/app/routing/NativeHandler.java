/*
 * Declares one callback taking the crash record and a smartPackage flag.
 */
package app.routing;

import crashreport.ReportRecord;

/**
 * Handles a crash report of type NATIVE (TypeRouter routes to it).
 */
public interface NativeHandler {
    void handle(ReportRecord record, boolean smartPackage);
}
