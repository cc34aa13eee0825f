package api;

/**
 * The name the V4 flight screens and the login screen use for the flight backend calls. The calls
 * are ApiClient's own, reached through this class.
 */
public class FlightApi extends ApiClient {
}
