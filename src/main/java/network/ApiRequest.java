package network;

/**
 * A flight search request in progress, as the V3 results screen keeps it.
 */
public class ApiRequest {
}
