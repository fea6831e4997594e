/*
 * Fetches an app list from its own URL into the apps_all list inherited from XTAD2, and shows that
 * list in the window MyDialog_Exit.More opens. showMore reads the list as it stands when called,
 * so it holds the fetched apps only after addJFQ's response has arrived.
 */
package com.example.jifenqiang;

import android.app.Activity;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.xt2.ads.MyDialog_Exit;
import com.xt2.ads.XTAD2;

import org.json.JSONArray;

/**
 * Offer wall: addJFQ() downloads the list at its URL, keeping the apps that are neither this game
 * nor installed; showMore shows them in a list window.
 */
public class show_Item extends XTAD2 {
	private final String url;

	public show_Item(Activity activity, String url) {
		// XTAD2's shared URLs stay as they are: the wall has its own.
		super(activity, URL_NEW, URL_ALL);
		this.url = url;
	}

	public void addJFQ() {
		// With no error listener, a failed download leaves the list as it was.
		JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				// Clearing first keeps a repeated addJFQ from piling one response on top of the
				// last.
				getApps_all().clear();
				filterPack(response.toString(), getApps_all());
			}
		}, null);
		request.setTag(this);
		mRequestQueue.add(request);
	}

	/**
	 * Shows the list as the exit dialog's "more" button does, sized from the display.
	 */
	public void showMore(WindowManager manager) {
		MyDialog_Exit exit = new MyDialog_Exit(mContext);
		exit.init(imageLoader, null, getApps_all());
		exit.More(manager);
	}
}
