/*
 * Wraps one shared AsyncHttpClient so every service call goes to the same base address with the
 * same timeout; callers pass a path relative to that base.
 */
package com.valvitro.fplus.service;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

@SuppressWarnings("deprecation")
public class ToHomeRestClient {
	/**
	 * 600000 ms is ten minutes, applied once when the client is created.
	 */
	private static final int SOCKET_TIMEOUT = 600000; // time in millisecond
	/**
	 * Read at class load from the fplus.base.url system property, otherwise the default; it ends
	 * with a slash because paths are appended directly.
	 */
	private static final String BASE_URL = System.getProperty("fplus.base.url", "https://api.retailsync.example/BCWEB_SERVICES/");
	private static AsyncHttpClient client;

	/**
	 * Created lazily on first use and then reused for every request.
	 */
	private static AsyncHttpClient getClient() {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(SOCKET_TIMEOUT);
		}
		return client;
	}

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		getClient().get(getAbsoluteUrl(url), params, responseHandler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		getClient().post(getAbsoluteUrl(url), params, responseHandler);
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		// Plain concatenation with no separator added.
		return BASE_URL + relativeUrl;
	}
}
