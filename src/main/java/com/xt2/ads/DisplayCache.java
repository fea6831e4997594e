/*
 * Keeps the files in xtad_cache on external storage. Every instance uses that same folder, so
 * separate instances read each other's files, and nothing expires until destory.
 */
package com.xt2.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Bitmaps on external storage, one PNG file a URL, named from the URL, in one folder.
 */
public class DisplayCache {
	private final File dir = new File(Environment.getExternalStorageDirectory(), "xtad_cache");

	private File file(String url) {
		try {
			// URL-encoding escapes the slashes and colons, so a whole URL becomes one file name.
			return new File(dir, URLEncoder.encode(url, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public Bitmap getBitmapFromDisk(String url) {
		File file = file(url);
		// A missing file gives null, and so does a file that decodeFile cannot read.
		return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public void cacheBitmapToDisk(String url, Bitmap bitmap) {
		// The folder may not exist yet, or destory may have removed it.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(file(url))) {
			// PNG ignores the quality value; an existing file for the same URL is overwritten.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Log.e("DisplayCache", "cacheBitmapToDisk " + url, e);
		}
	}

	public boolean checkFileExist(String url) {
		return file(url).isFile();
	}

	/**
	 * Removes the cached files and their folder.
	 */
	public void destory() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
		// The files go first because File.delete refuses a non-empty folder.
		dir.delete();
	}
}
