package com.xt2.ads;

import android.content.Context;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * 对外的接口,实现其中的三个方法即可
 */
public abstract class XTAD_AB {
	public Context mContext;
	/**
	 * These fields are static, so all instances share one pair of URLs.
	 */
	public static String URL_NEW;
	public static String URL_ALL;
	protected RequestQueue mRequestQueue;
	protected ImageLoader imageLoader;

	/**
	 * 启动应用时调用
	 */
	public abstract void start();

	/**
	 * 退出应用时调用
	 */
	public abstract void stop();

	/**
	 * 显示退屏对话框
	 */
	public abstract void showDialog(WindowManager manager);
}
