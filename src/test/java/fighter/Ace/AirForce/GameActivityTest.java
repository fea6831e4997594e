/*
 * Launches the game with a stored KEY and checks what each value does at start: 0 only loads the
 * interstitial, 1 shows the promotion dialog, and 2 shows the interstitial once it has loaded. It
 * also checks the GL view and the rating link. Scores and leaderboards are checked to work only
 * while the Play Games client is connected.
 */
package fighter.Ace.AirForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * True if any line under the tag equals msg exactly; earlier lines of the same test count too,
	 * hence the ShadowLog.clear before the second check below.
	 */
	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg))
				return true;
		}
		return false;
	}

	@Test
	public void launchShowsTheGlSurface() throws Exception {
		RsidenFighterAirRaid activity = Served.launch("0").get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void keyOneShowsThePromotionThatOpensTheApp() throws Exception {
		RsidenFighterAirRaid activity = Served.launch("1").get();
		// The dialog comes only after the list and image downloads, hence the wait.
		Served.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ImageView image = dialog.findViewById(com.xt.ads.game.R.id.content);
		// 240 is the served image's width, so the dialog holds the downloaded bitmap.
		assertEquals(240, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		image.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.example.skyracer", intent.getDataString());
		assertEquals("com.android.vending", intent.getComponent().getPackageName());
		dialog.findViewById(com.xt.ads.game.R.id.iv_Close).performClick();
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void keyZeroShowsNothing() throws Exception {
		Served.launch("0");
		Served.waitFor(Served::listsArrived);
		assertNull(ShadowDialog.getLatestDialog());
		// Exactly one InterstitialAd line, the loadAd, means key 0 loads the ad but never shows
		// it.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() == 1);
	}

	@Test
	public void interstitialShowsAtKeyTwoAndWhenCalledAfterItsLoad() throws Exception {
		Served.launch("2");
		// The show follows the load, which finishes on a later turn of the main looper, hence the
		// wait.
		Served.waitFor(() -> logged("InterstitialAd", "show ca-app-pub-0000000000000000/0000000000"));
		assertTrue(logged("InterstitialAd", "show ca-app-pub-0000000000000000/0000000000"));
		Served.launch("0");
		// Idling lets this launch's ad load finish before the log is cleared, so showFullAd finds
		// it loaded and shows it.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		RsidenFighterAirRaid.showFullAd();
		assertTrue(logged("InterstitialAd", "show ca-app-pub-0000000000000000/0000000000"));
	}

	@Test
	public void rateGameOpensTheMarketPage() throws Exception {
		RsidenFighterAirRaid activity = Served.launch("0").get();
		RsidenFighterAirRaid.rateGame();
		assertEquals("market://details?id=fighter.Ace.AirForce",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void scoresAndLeaderboardsNeedSignIn() throws Exception {
		ActivityController<RsidenFighterAirRaid> controller = Served.launch("0");
		RsidenFighterAirRaid activity = controller.get();
		String board = activity.getString(R.string.leaderboard_highscore);
		// While the activity is started the client counts as signed in, so the score reaches the
		// board.
		RsidenFighterAirRaid.pushScore(42);
		assertTrue(logged("Games", "submitScore " + board + " 42"));
		RsidenFighterAirRaid.globalRank();
		// When signed in, globalRank opens the leaderboard for a result with request code 5001.
		assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		// After onStop the client is disconnected: the score is dropped, and globalRank shows the
		// sign-in-failed toast instead of opening anything.
		controller.pause().stop();
		RsidenFighterAirRaid.pushScore(7);
		assertTrue(!logged("Games", "submitScore " + board + " 7"));
		RsidenFighterAirRaid.globalRank();
		Served.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(activity.getString(R.string.gamehelper_sign_in_failed),
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
