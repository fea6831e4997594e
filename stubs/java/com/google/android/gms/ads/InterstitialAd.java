/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here). loadAd finishes later on the
 * main thread, as a real load does, and then tells the listener; show logs the ad unit and uses
 * up the load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private String adUnitId;
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored and every load succeeds; a real InterstitialAd fetches over the
	 * network and can fail.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i(TAG, "show " + adUnitId);
		loaded = false;
	}
}
