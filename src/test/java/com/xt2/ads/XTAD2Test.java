/*
 * Checks how XTAD2's image loader uses the shared disk folder and, depending on setCacheMemory,
 * memory. A bitmap on disk is found at once; once the folder is gone, it is still found only if
 * the first hit was kept in memory.
 */
package com.xt2.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XTAD2Test {
	/**
	 * Nothing here serves this URL, so a bitmap can come only from the caches.
	 */
	private static final String URL = "http://127.0.0.1:9/img.png";

	/** What the image loader's cache gives at once for the URL, before any network request. */
	private static Bitmap cached(XTAD2 xtad2) {
		final Bitmap[] got = new Bitmap[1];
		xtad2.imageLoader.get(URL, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer container, boolean immediate) {
				// Volley answers at once with immediate true either way: with the cached bitmap,
				// or with null on a miss. A later network answer has immediate false and is
				// ignored.
				if (immediate)
					got[0] = container.getBitmap();
			}

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		return got[0];
	}

	private static XTAD2 withImageOnDisk(boolean cacheMemory) {
		XTAD2 xtad2 = new XTAD2(RuntimeEnvironment.getApplication(), URL, URL);
		xtad2.setCacheMemory(cacheMemory);
		new DisplayCache().cacheBitmapToDisk(URL, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		return xtad2;
	}

	@Test
	public void diskHitIsKeptInMemoryWhenMemoryCachingIsOn() {
		XTAD2 xtad2 = withImageOnDisk(true);
		assertNotNull(cached(xtad2));
		// With the disk copy gone, the second lookup can succeed only from memory.
		new DisplayCache().destory();
		assertNotNull(cached(xtad2));
	}

	@Test
	public void diskHitIsNotKeptInMemoryWhenMemoryCachingIsOff() {
		XTAD2 xtad2 = withImageOnDisk(false);
		assertNotNull(cached(xtad2));
		new DisplayCache().destory();
		assertNull(cached(xtad2));
	}
}
