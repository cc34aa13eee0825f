/*
 * Single-method contract for routing a crash report record with a smartPackage flag.
 */
package app.routing;

import crashreport.ReportRecord;

public interface Router {
    boolean route(ReportRecord record, boolean smartPackage);
}
