package com.xt2.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xt.ads.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * 控制存储的缓存和内存的缓存 添加自动下载缓存功能
 */
public class XTAD2 extends XTAD_AB {
	/**
	 * The tag given to getJsonString decides which list a response refills and which stored copy
	 * it replaces.
	 */
	private static final String ALL_TAG = "all";
	private static final String NEW_TAG = "new";
	private static final String TAG = "XTAD";
	protected boolean isCacheDisplay = true;
	protected boolean isCacheMemory = false;
	private MyDialog_Exit dialog_Exit;
	private boolean isDownNewAtStart = true;
	private boolean isDownAllAtStart = false;
	private ArrayList<App> apps_new;
	private ArrayList<App> apps_all;
	private MemoryCache cache;
	/**
	 * Keys drop the "#W0#H0" prefix, so entries match the plain image URL that the prefetch
	 * handler writes to disk. Memory is checked first, then disk. A disk hit is copied to memory
	 * only when memory caching is on, which is off by default.
	 */
	private ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache() {

		@Override
		public Bitmap getBitmap(String url) {
			Bitmap bitmap = null;
			String realUrl = url.replace("#W0#H0", "").trim();
			if (isCacheMemory) {
				synchronized (cache) {
					bitmap = cache.getBitmapFromMemory(realUrl);
					if (bitmap != null)
						return bitmap;
				}
			}
			if (isCacheDisplay) {
				synchronized (displayCache) {
					bitmap = displayCache.getBitmapFromDisk(realUrl);
					if (isCacheMemory && bitmap != null) {
						cache.cacheBitmapToMemory(realUrl, bitmap);
					}
				}
			}
			return bitmap;
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			String realUrl = url.replace("#W0#H0", "").trim();
			Log.i(TAG, "-putBitmap-url=" + realUrl);
			if (isCacheMemory) {
				cache.cacheBitmapToMemory(realUrl, bitmap);
			}
			// Each URL is written to disk at most once.
			if (isCacheDisplay && !displayCache.checkFileExist(realUrl))
				displayCache.cacheBitmapToDisk(realUrl, bitmap);
		}

	};
	private DisplayCache displayCache;

	public XTAD2(Context context, String new_url, String all_url) {
		// These fields are static, so the last constructed instance sets the URLs for all.
		URL_NEW = new_url;
		URL_ALL = all_url;
		this.mContext = context;
		displayCache = new DisplayCache();
		mRequestQueue = Volley.newRequestQueue(this.mContext);
		imageLoader = new ImageLoader(mRequestQueue, imageCache);
		this.cache = new MemoryCache();
		apps_new = new ArrayList<App>();
		apps_all = new ArrayList<App>();
	}

	/**
	 * showDialog and jiazai use dialog_Exit, so this must run before them.
	 */
	@Override
	public void start() {
		getJsonString(URL_NEW, XTAD2.NEW_TAG);
		getJsonString(URL_ALL, XTAD2.ALL_TAG);
		Log.e("start", "TAG");
		dialog_Exit = new MyDialog_Exit(mContext, R.style.processDialog);

	}

	@Override
	public void stop() {
		if (this.mRequestQueue != null)
			this.mRequestQueue.cancelAll(this);
		if (this.cache != null) {
			this.cache.clearCache();
			this.cache = null;
		}
		dialog_Exit = null;
		if (displayCache != null)
			displayCache.destory();
		this.apps_new = null;
		this.apps_all = null;
	}

	private void getJsonString(String url, final String tag) {
		Log.e("getJsonString", "TAG");
		JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
				new Response.Listener<JSONArray>() {

					@Override
					public void onResponse(JSONArray response) {
						Log.i(TAG,
								"--getJsonString--Success--"
										+ response.toString());
						try {
							Gson gson = new Gson();
							if (tag.equals(NEW_TAG)) {
								apps_new.clear();
								filterPack(response.toString(), apps_new);
								Log.i(TAG,
										"new Apps_new:"
												+ gson.toJson(apps_new));
								DataStore.storeNewJsonString(mContext, response
										.toString());
								if (isDownNewAtStart) {
									Message msg = mHandler.obtainMessage(0,
											apps_new);
									msg.sendToTarget();
								}
							}

							if (tag.equals(ALL_TAG)) {
								apps_all.clear();
								filterPack(response.toString(), apps_all);
								DataStore.storeAllJsonString(mContext, response
										.toString());
								if (isDownAllAtStart) {
									Message msg = mHandler.obtainMessage(0,
											apps_all);
									msg.sendToTarget();
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, url + "----getJsonString--error-----"
								+ error.toString());
					}
				});
		jsonArrayRequest.setTag(this);
		mRequestQueue.add(jsonArrayRequest);
		mRequestQueue.start();
	}

	@Override
	public void showDialog(WindowManager manager) {
		Log.e("showDialog", "TAG");
		Log.e("apps_new", apps_new.size() + "");
		// If the list is still empty, for example because the request has not finished or has
		// failed, it is rebuilt from the stored JSON.
		if ((apps_new == null) || (this.apps_new.size() == 0)) {
			String strUrlGson = DataStore.getNewJsonString(mContext);
			apps_new.clear();
			filterPack(strUrlGson, apps_new);
		}

		Log.e("apps_all", apps_all.size() + "");
		if ((apps_all == null) || (this.apps_all.size() == 0)) {
			String strUrlGson = DataStore.getAllJsonString(mContext);
			apps_all.clear();
			filterPack(strUrlGson, apps_all);
		}
		dialog_Exit.init(imageLoader, apps_new, apps_all);
		dialog_Exit.showMore(manager);

	}

	/**
	 * Prepares the dialog like showDialog does, but does not show it.
	 */
	public void jiazai(WindowManager manager) {
		Log.e("showDialog", "TAG");
		Log.e("apps_new", apps_new.size() + "");
		if ((apps_new == null) || (this.apps_new.size() == 0)) {
			String strUrlGson = DataStore.getNewJsonString(mContext);
			apps_new.clear();
			filterPack(strUrlGson, apps_new);
		}

		Log.e("apps_all", apps_all.size() + "");
		if ((apps_all == null) || (this.apps_all.size() == 0)) {
			String strUrlGson = DataStore.getAllJsonString(mContext);
			apps_all.clear();
			filterPack(strUrlGson, apps_all);
		}
		dialog_Exit.init(imageLoader, apps_new, apps_all);

	}

	/**
	 * Appends without clearing, so callers clear first. The package name is the text after the
	 * last '='; "...?id=com.example.game" gives "com.example.game", and a URL with no '=' is kept
	 * whole. A failure stops the loop, but entries added before it stay.
	 */
	public void filterPack(String strUrlGson, ArrayList<App> apps) {
		Gson gson = new Gson();
		try {
			ArrayList<App> apps_gson = gson.fromJson(strUrlGson,
					new TypeToken<List<App>>() {
					}.getType());
			Iterator<App> iterator = apps_gson.iterator();
			while (iterator.hasNext()) {
				App app = iterator.next();
				String url = app.getUrl();
				String packName = url.substring(url.lastIndexOf("=") + 1,
						url.length());
				Log.i(TAG, packName);

				// skip the excluded package and apps that are already installed
				if (packName.equals("fighter.Ace.AirForce")
						|| PackageUtil.checkPackageExit(mContext, packName))
					continue;
				Log.i(TAG, "addPackage:" + packName);
				apps.add(app);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showList() {
		MyDialog_ListView listView = new MyDialog_ListView(mContext,
				R.style.processDialog);
		listView.init(apps_all, imageLoader);
		listView.showView(R.layout.more);
	}

	// 预先下载列表中尚未缓存的图片到磁盘缓存
	private Handler mHandler = new Handler() {

		// Downloads images that are not yet on disk and caches them under the plain image URL.
		// Width and height of 0 keep the full size.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ArrayList<App> apps = (ArrayList<App>) msg.obj;
			if (apps == null || apps.size() == 0) {
				return;
			}
			for (final App app : apps) {
				if (!displayCache.checkFileExist(app.getImg())) {
					ImageRequest imageRequest = new ImageRequest(app.getImg(),
							new Response.Listener<Bitmap>() {

								@Override
								public void onResponse(Bitmap response) {
									Log.i(TAG, response
											+ "--onResponse---" + app.getImg());
									if (isCacheDisplay)
										displayCache.cacheBitmapToDisk(
												app.getImg(), response);
								}
							}, 0, 0, null, null);
					imageRequest.setTag(XTAD2.this);
					mRequestQueue.add(imageRequest);
					mRequestQueue.start();

				}
			}

		}
	};

	public boolean isCacheDisplay() {
		return isCacheDisplay;
	}

	public void setCacheDisplay(boolean isCacheDisplay) {
		this.isCacheDisplay = isCacheDisplay;
	}

	public boolean isCacheMemory() {
		return isCacheMemory;
	}

	public void setCacheMemory(boolean isCacheMemory) {
		this.isCacheMemory = isCacheMemory;
	}

	public boolean isDownNewAtStart() {
		return isDownNewAtStart;
	}

	/**
	 * 默认为下载
	 * 
	 * @param isDownNewAtStart
	 *            the isDownNewAtStart to set
	 */
	public void setDownNewAtStart(boolean isDownNewAtStart) {
		this.isDownNewAtStart = isDownNewAtStart;
	}

	public boolean isDownAllAtStart() {
		return isDownAllAtStart;
	}

	/**
	 * 默认不下载
	 * 
	 * @param isDownAllAtStart
	 *            the isDownAllAtStart to set
	 */
	public void setDownAllAtStart(boolean isDownAllAtStart) {
		this.isDownAllAtStart = isDownAllAtStart;
	}

	public ArrayList<App> getApps_new() {
		return apps_new;
	}

	public void setApps_new(ArrayList<App> apps_new) {
		this.apps_new = apps_new;
	}

	public ArrayList<App> getApps_all() {
		return apps_all;
	}

	public void setApps_all(ArrayList<App> apps_all) {
		this.apps_all = apps_all;
	}

}
