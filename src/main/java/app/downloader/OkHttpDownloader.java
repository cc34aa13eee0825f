/*
 * Loads image bytes for Picasso through an OkHttp client, turning Picasso's network-policy flags
 * into an OkHttp Cache-Control setting for each request. load builds and runs a blocking call,
 * rejects any status of 300 or above, and returns the body stream with a flag saying whether the
 * cache answered. shutdown closes the client's disk cache, which is read once in the constructor,
 * so it does nothing when the client was built without one.
 */
package app.downloader;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class OkHttpDownloader implements Downloader {

	private final Call.Factory client;
	private final Cache cache;

	/**
	 * Create new downloader that uses OkHttp.
	 */
	public OkHttpDownloader(OkHttpClient client) {
		this.client = client;
		this.cache = client.cache();
	}

	@Override
	public Response load(Uri uri, int networkPolicy) throws IOException {
		CacheControl cacheControl = null;
		// A policy of 0 sets no flags, so no Cache-Control is attached and OkHttp's normal caching
		// rules apply.
		if (networkPolicy != 0) {
			if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
				cacheControl = CacheControl.FORCE_CACHE;
			} else {
				// Each flag that is absent adds one directive. For example, a policy that forbids
				// disk reads but allows writes yields only no-cache, which forces a network fetch
				// whose result may still be stored.
				CacheControl.Builder builder = new CacheControl.Builder();
				if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
					builder.noCache();
				}
				if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
					builder.noStore();
				}
				cacheControl = builder.build();
			}
		}

		Request.Builder builder = new Request.Builder().url(uri.toString());
		if (cacheControl != null) {
			builder.cacheControl(cacheControl);
		}

		okhttp3.Response response = client.newCall(builder.build()).execute();
		int responseCode = response.code();
		if (responseCode >= 300) {
			// The body is closed before throwing so the connection is released; the exception
			// carries both the status code and the policy that was requested.
			response.body().close();
			throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
		}

		boolean fromCache = response.cacheResponse() != null;

		ResponseBody responseBody = response.body();
		// The caller owns the returned stream and must close it; contentLength is -1 when the
		// server sent no length.
		return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
	}

	@Override
	public void shutdown() {
		if (cache != null) {
			try {
				cache.close();
			} catch (IOException ignored) {
			}
		}
	}
}
