/*
 * Contract for turning an API response into JSON, with a flag saying whether the response came
 * from cache.
 */
package app.network.request;

import api.ApiResponse;

import org.json.JSONObject;

public interface JsonResponseParser {

	JSONObject parseResponse(ApiResponse response, boolean fromCache);
}
