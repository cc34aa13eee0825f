/*
 * Routes crash report records by report type to one of two handlers supplied at construction,
 * passing smartPackage through unchanged. Only JAVA and NATIVE have handlers.
 */
package app.routing;

import crashreport.ReportRecord;

public class TypeRouter implements Router {
    private final JavaHandler javaHandler;
    private final NativeHandler nativeHandler;

    public TypeRouter(JavaHandler javaHandler, NativeHandler nativeHandler) {
        this.javaHandler = javaHandler;
        this.nativeHandler = nativeHandler;
    }

    // Hands the record to the handler for its type; false when no handler fits.
    @Override
    public boolean route(ReportRecord r, boolean smartPackage) {
        switch (r.report.getType()) {
            case JAVA:
                // True is returned once handle returns; if the handler throws, the exception
                // propagates and nothing is returned.
                javaHandler.handle(r, smartPackage);
                return true;
            case NATIVE:
                nativeHandler.handle(r, smartPackage);
                return true;
            default:
                return false;
        }
    }
}
