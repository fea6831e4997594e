/*
 * Stand-in for the Letang ad union SDK's banner (not served here): it logs what it is asked.
 */
package com.letang.adunion;

import android.app.Activity;
import android.util.Log;

public class JoyBannerAd {
	private static final String TAG = "JoyBannerAd";

	public void initBannerAd(Activity activity, JoyBannerAdPosition position) {
		Log.i(TAG, "initBannerAd " + position);
	}

	public void showBannerAd() {
		Log.i(TAG, "showBannerAd");
	}

	public void closeBannerAd() {
		Log.i(TAG, "closeBannerAd");
	}

	public void destroyBannerAd() {
		Log.i(TAG, "destroyBannerAd");
	}
}
