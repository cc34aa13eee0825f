/*
 * The HTTP verbs a request can use; name() supplies the method string.
 */
package net.jalvovia;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE;
}
