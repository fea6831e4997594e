/*
 * Writes and reads the two list texts under fixed keys of one private preferences file; a read
 * before any store gives "[]", an empty JSON array, which parses as a list with no apps.
 */
package com.xt2.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last downloaded JSON of each list, so that a later launch can rebuild the lists
 * without the network.
 */
public class DataStore {
	private static final String NAME = "xtad";
	private static final String NEW = "new";
	private static final String ALL = "all";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void storeNewJsonString(Context context, String json) {
		// commit writes synchronously, so the text is on disk when the call returns.
		prefs(context).edit().putString(NEW, json).commit();
	}

	public static void storeAllJsonString(Context context, String json) {
		prefs(context).edit().putString(ALL, json).commit();
	}

	public static String getNewJsonString(Context context) {
		return prefs(context).getString(NEW, "[]");
	}

	public static String getAllJsonString(Context context) {
		return prefs(context).getString(ALL, "[]");
	}
}
