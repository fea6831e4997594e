/*
 * Stand-in for Play services' GoogleApiClient (not served here). There is no account: connect()
 * simply connects, disconnect() disconnects.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {
	private static final String TAG = "GoogleApiClient";
	private boolean connected;

	public void connect() {
		Log.i(TAG, "connect");
		// Unlike Play services, where connecting is asynchronous and can fail, this stub connects
		// at once.
		connected = true;
	}

	public void disconnect() {
		Log.i(TAG, "disconnect");
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public Builder addApi(Object api) {
			Log.i(TAG, "addApi " + api);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
