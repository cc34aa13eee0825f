/*
 * Fixes the HTTP method to POST and passes the path, payload, factory and label straight to
 * BaseRequest.
 */
package app.network.request;

import net.jalvovia.HttpMethod;
import net.jalvovia.HttpRequestFactory;

public class PostRequest extends BaseRequest {

	public PostRequest(String apiPath, String payload,
			HttpRequestFactory clientProvider, String label) {
		super(apiPath, payload, clientProvider, HttpMethod.POST, label);
	}
}
