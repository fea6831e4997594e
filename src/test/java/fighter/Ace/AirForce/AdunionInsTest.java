/*
 * Drives AdunionIns in Robolectric and compares the calls recorded in Joy-tagged log lines with
 * the expected sequence. It then checks that GetInstance after DestroyAd gives a new instance
 * bound to the new activity.
 */
package fighter.Ace.AirForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.letang.adunion.JoyBannerAdPosition;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdunionInsTest {
	/**
	 * Messages of every tag starting with Joy, in the order they were logged.
	 */
	private static List<String> asked() {
		List<String> asked = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.startsWith("Joy"))
				asked.add(item.msg);
		}
		return asked;
	}

	@Test
	public void bannerAdsAndAFreshInstanceAfterDestroy() {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		AdunionIns ads = AdunionIns.GetInstance(first);
		assertTrue(ads.haveSupportAd());
		ads.ShowBannerAd(JoyBannerAdPosition.POS_CENTER_BOTTOM);
		ads.ShowBannerAd(JoyBannerAdPosition.POS_CENTER_BOTTOM);
		ads.ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
		ads.ShowAds("exit");
		ads.DestroyAd();
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		AdunionIns fresh = AdunionIns.GetInstance(second);
		fresh.ResumeAd();
		assertNotSame(ads, fresh);
		// A position's first banner request initialises it and later requests only show it;
		// DestroyAd destroys both the interstitial side and the banner.
		assertEquals("[initAd " + first + ", initBannerAd POS_CENTER_BOTTOM, showBannerAd, showBannerAd,"
				+ " initBannerAd POS_RIGHT_TOP, showBannerAd, showAd exit, destroyAd, destroyBannerAd,"
				+ " initAd " + second + ", resumeAd " + second + "]", asked().toString());
		// Destroyed at the end so that later tests get a fresh instance, as the second GetInstance
		// did here.
		fresh.DestroyAd();
	}
}
