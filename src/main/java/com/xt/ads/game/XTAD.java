/*
 * Chains two Volley requests on the inherited queue, the list and then one image, and keeps their
 * results in the app and image fields that showDialog reads afterwards. setResultForDown must come
 * before start, because the image response calls the listener directly. showDialog is meant for
 * after loadFinsh, since app and image are still null before it.
 */
package com.xt.ads.game;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonArrayRequest;
import com.xt2.ads.App;
import com.xt2.ads.MyDialog_Exit;
import com.xt2.ads.XTAD2;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Start-up promotion: start() downloads the "new" list, takes its first app that is neither this
 * game nor installed, downloads that app's image and then calls loadFinsh(); showDialog() shows
 * the image, which opens the app when tapped. stop() cancels what is pending.
 */
public class XTAD extends XTAD2 {
	public interface resultForDown {
		void loadFinsh();
	}

	private resultForDown resultForDown;
	private App app;
	private Bitmap image;

	public XTAD(Context context, String new_url, String all_url) {
		super(context, new_url, all_url);
	}

	public void setResultForDown(resultForDown resultForDown) {
		this.resultForDown = resultForDown;
	}

	@Override
	public void start() {
		add(new JsonArrayRequest(URL_NEW, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				ArrayList<App> apps = new ArrayList<App>();
				filterPack(response.toString(), apps);
				// Nothing left after filtering ends the chain: there is no image request and no
				// loadFinsh, as XTADTest checks.
				if (apps.isEmpty())
					return;
				app = apps.get(0);
				// 0, 0 leaves the image unscaled; with no error listener, a failed image also
				// means loadFinsh never comes.
				add(new ImageRequest(app.getImg(), new Response.Listener<Bitmap>() {
					@Override
					public void onResponse(Bitmap response) {
						image = response;
						resultForDown.loadFinsh();
					}
				}, 0, 0, null, null));
			}
		}, null));
	}

	/**
	 * One tag on every request lets a single cancelAll(this) drop both steps of the chain.
	 */
	private void add(Request<?> request) {
		request.setTag(this);
		mRequestQueue.add(request);
	}

	public void showDialog() {
		final Dialog dialog = new Dialog(mContext, R.style.my_dialog);
		dialog.setContentView(R.layout.spread_dialog);
		ImageView content = (ImageView) dialog.findViewById(R.id.content);
		content.setImageBitmap(image);
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap leaves the dialog open; only iv_Close dismisses it.
				MyDialog_Exit.openApp(mContext, app);
			}
		});
		dialog.findViewById(R.id.iv_Close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
