package app.downloader;

import android.net.Uri;

import com.squareup.picasso.j_2;
import com.squareup.picasso.q_2;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a URI with the OkHttp client given to the constructor, turning networkPolicy flags into
 * a cache directive.
 */
public final class OkHttpDownloader implements j_2 {

	private final Call.Factory client;
	private final Cache cache;

	/**
	 * Create new downloader that uses OkHttp.
	 */
	public OkHttpDownloader(OkHttpClient client) {
		this.client = client;
		this.cache = client.c();
	}

	@Override
	public a_2 a(Uri uri, int networkPolicy) throws IOException {
		CacheControl cacheControl = null;
		// With a policy of 0, cacheControl stays null and no cache directive is added to the
		// request.
		if (networkPolicy != 0) {
			// The offline-only case uses the fixed CacheControl value and ignores the disk read
			// and write flags.
			if (q_2.isOfflineOnly(networkPolicy)) {
				cacheControl = CacheControl.o;
			} else {
				CacheControl.Builder builder = new CacheControl.Builder();
				if (!q_2.shouldReadFromDiskCache(networkPolicy)) {
					builder.c();
				}
				if (!q_2.shouldWriteToDiskCache(networkPolicy)) {
					builder.d();
				}
				cacheControl = builder.a();
			}
		}

		Request.Builder builder = new Request.Builder().i(uri.toString());
		if (cacheControl != null) {
			builder.c(cacheControl);
		}

		Response response = client.a(builder.b()).execute();
		int responseCode = response.q();
		// Any status of 300 or above fails. The body is closed before throwing so the connection
		// is released.
		if (responseCode >= 300) {
			response.c().close();
			throw new b_2(responseCode + " " + response.I(), networkPolicy, responseCode);
		}

		boolean fromCache = response.f() != null;

		ResponseBody responseBody = response.c();
		// The body stream is left open and passed on in the result.
		return new a_2(responseBody.byteStream(), fromCache, responseBody.contentLength());
	}
}
