/*
 * Stand-in for the Letang ad union SDK's JoyAd (not served here). It shows no ads: it logs what it
 * is asked, and has ads to support only once initAd has run.
 */
package com.letang.adunion;

import android.app.Activity;
import android.util.Log;

public class JoyAd {
	private static final String TAG = "JoyAd";
	private boolean inited;

	public void initAd(Activity activity) {
		Log.i(TAG, "initAd " + activity);
		inited = true;
	}

	public void showAd(String adPoint) {
		Log.i(TAG, "showAd " + adPoint);
	}

	public void resumeAd(Activity activity) {
		Log.i(TAG, "resumeAd " + activity);
	}

	public void destroyAd() {
		Log.i(TAG, "destroyAd");
		inited = false;
	}

	public boolean haveSupportAd() {
		return inited;
	}

	public int getSwitchTime() {
		return 30;
	}
}
