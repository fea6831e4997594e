/*
 * Counts the LruCache budget in bytes, since sizeOf returns each bitmap's byte count: with a 256
 * MB heap limit the budget is 32 MB, about 128 ARGB bitmaps of 256x256 at 256 KB each.
 */
package com.xt2.ads;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by URL in memory, the least recently used dropped first, using at most an eighth of
 * the heap.
 */
public class MemoryCache {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	public Bitmap getBitmapFromMemory(String url) {
		return cache.get(url);
	}

	public void cacheBitmapToMemory(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

	public void clearCache() {
		cache.evictAll();
	}
}
