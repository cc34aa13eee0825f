/*
 * Declares header, TLS-spec, response-code, timeout and connection-pool operations with no logic
 * of its own. Callers reach an implementation only through the static instance field, which must
 * be assigned before any call.
 */
package okhttp.internal;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;

import okhttp.connection.ConnectionRouteDatabase;
import okhttp.connection.ConnectionStreamAllocation;
import okhttp.connection.RealConnection;

/**
 * Abstract access to header, connection-spec and connection-pool operations;
 * the implementation in use is held in {@link #instance}.
 */
public abstract class Internal {
    /**
     * Public, mutable and not final; until some code assigns it, calls through it throw
     * NullPointerException.
     */
    public static Internal instance;

    /**
     * Takes one raw header line, while addLenientPair below takes the name and value already
     * split.
     */
    public abstract void addLenientLine(Headers.Builder builder, String line);

    public abstract void addLenientPair(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(
            ConnectionSpec tlsConfiguration, SSLSocket socket, boolean isFallback);

    public abstract int responseCode(Response.Builder responseBuilder);


    public abstract Socket deduplicateSocket(
            ConnectionPool connectionPool, Address address, ConnectionStreamAllocation streamAllocation);

    public abstract boolean isSameAddressExceptHost(Address a,Address b);

    /**
     * The route may be passed along with the address; the pool's answer comes back as a
     * RealConnection.
     */
    public abstract RealConnection acquireConnection(ConnectionPool connectionPool, Address address,
                                                     ConnectionStreamAllocation streamAllocation, Route route);


    public abstract ConnectionRouteDatabase getRouteDatabase(ConnectionPool connectionPool);

    public abstract boolean tryReleaseConnection(ConnectionPool connectionPool, RealConnection realConnection);

    public abstract void addConnection(ConnectionPool connectionPool, RealConnection realConnection);

    /**
     * Returns an IOException built from the cause instead of throwing it, so the caller decides
     * whether to throw.
     */
    public abstract IOException exitWithTimeout(Call call, IOException cause);
}
