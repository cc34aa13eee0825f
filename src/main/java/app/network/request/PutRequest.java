/*
 * Fixes the HTTP method to PUT and passes the path, payload, factory and label straight to
 * BaseRequest.
 */
package app.network.request;

import net.jalvovia.HttpMethod;
import net.jalvovia.HttpRequestFactory;

public class PutRequest extends BaseRequest {

	public PutRequest(String apiPath, String payload,
			HttpRequestFactory clientProvider, String label) {
		super(apiPath, payload, clientProvider, HttpMethod.PUT, label);
	}
}
