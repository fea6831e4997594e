/*
 * Plain holder read through getters; nothing in this class sets the fields, so they stay null
 * unless filled from outside.
 */
package com.xt2.ads;

/**
 * One promoted app of a list's JSON: its image, the URL that opens it, and its type ("market"
 * opens in the Play Store).
 */
public class App {
	private String img;
	private String url;
	private String type;

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}
}
