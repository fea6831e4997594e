/*
 * Launches the game against the local server and checks, through RsidenFighterAirRaid's static
 * fields, the exit dialog and the lists it shows. The checks cover which apps survive filtering,
 * the splash order, the no, more and yes buttons, the fallback to stored JSON, the list window,
 * the offer wall and what onDestroy clears. Most tests first wait until listsArrived, that is two
 * new apps and three overall.
 */
package fighter.Ace.AirForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.xt.ads.R;
import com.xt2.ads.App;
import com.xt2.ads.DataStore;
import com.xt2.ads.DisplayCache;
import com.xt2.ads.MyDialog_Exit;
import com.xt2.ads.MyDialog_ListView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	private static final String IMG = "http://ads.example/img/app";

	/**
	 * The app URLs in list order, separated by spaces, so that one assert checks both content and
	 * order.
	 */
	private static String urls(ArrayList<App> apps) {
		StringBuilder urls = new StringBuilder();
		for (App app : apps)
			urls.append(app.getUrl()).append(' ');
		return urls.toString().trim();
	}

	/**
	 * Opens the exit dialog again and taps its splash, returning the intent the tap started, or
	 * null if it started none.
	 */
	private static Intent clickSplash(RsidenFighterAirRaid activity) {
		RsidenFighterAirRaid.exitGame();
		ShadowDialog.getLatestDialog().findViewById(R.id.splash).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Fails unless the latest dialog is a showing MyDialog_ListView, and returns its list.
	 */
	private static ListView shownList() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof MyDialog_ListView && dialog.isShowing());
		return dialog.findViewById(R.id.list);
	}

	/**
	 * Counts the XTAD log lines containing getJsonString; destroyStopsBothLibraries compares this
	 * count before and after a one-second wait to see whether any list response arrived.
	 */
	private static int answers() {
		int answers = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XTAD"))
			answers += item.msg.contains("getJsonString") ? 1 : 0;
		return answers;
	}

	@Test
	public void startKeepsOtherAppsAndCachesTheirImages() throws Exception {
		// With puzzle installed, the filter drops it; it also drops this game from the new list.
		// That leaves one new app and two overall, instead of two and three.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.puzzle";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		Served.launch("0");
		DisplayCache disk = new DisplayCache();
		Served.waitFor(() -> disk.checkFileExist(IMG + "1.png") && disk.checkFileExist(IMG + "3.png")
				&& RsidenFighterAirRaid.xtad2.getApps_new().size() == 1
				&& RsidenFighterAirRaid.xtad2.getApps_all().size() == 2);
		assertEquals("market://details?id=com.example.skyracer",
				urls(RsidenFighterAirRaid.xtad2.getApps_new()));
		assertEquals("market://details?id=com.example.skyracer market://details?id=com.example.tanks",
				urls(RsidenFighterAirRaid.xtad2.getApps_all()));
		// The stored text is the raw new list, this game included, not the filtered one.
		assertTrue(DataStore.getNewJsonString(RuntimeEnvironment.getApplication())
				.contains("fighter.Ace.AirForce"));
		assertFalse(disk.checkFileExist(IMG + "2.png"));
	}

	@Test
	public void exitDialogShowsTheNewAppsInTurn() throws Exception {
		RsidenFighterAirRaid activity = Served.launch("0").get();
		Served.waitFor(() -> Served.listsArrived() && new DisplayCache().checkFileExist(IMG + "1.png"));
		// uuid is static and is appended to the non-market URL below but not to market ones; the
		// finally resets it for other tests.
		MyDialog_Exit.uuid = "&u=7";
		try {
			Intent intent = clickSplash(activity);
			assertEquals("market://details?id=com.example.skyracer", intent.getDataString());
			// A market URL is opened by the Play Store app, com.android.vending.
			assertEquals("com.android.vending", intent.getComponent().getPackageName());
			ImageView splash = ShadowDialog.getLatestDialog().findViewById(R.id.splash);
			// 240 is the served image's width, so the splash holds the downloaded bitmap.
			assertEquals(240, ((BitmapDrawable) splash.getDrawable()).getBitmap().getWidth());
			// The next two exits show puzzle and then skyracer again: the splash takes the new
			// apps in turn.
			assertEquals("http://ads.example/go/puzzle.html?id=com.example.puzzle&u=7",
					clickSplash(activity).getDataString());
			assertEquals("market://details?id=com.example.skyracer", clickSplash(activity).getDataString());
		} finally {
			MyDialog_Exit.uuid = "";
		}
	}

	@Test
	public void exitDialogButtons() throws Exception {
		RsidenFighterAirRaid activity = Served.launch("0").get();
		Served.waitFor(Served::listsArrived);
		RsidenFighterAirRaid.exitGame();
		Dialog exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.no).performClick();
		assertFalse(exit.isShowing());

		RsidenFighterAirRaid.exitGame();
		exit.findViewById(R.id.more).performClick();
		// more lists all three apps, not only the two new ones.
		assertEquals(3, shownList().getAdapter().getCount());
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams size = ShadowDialog.getLatestDialog().getWindow().getAttributes();
		// The window is 80% of the display width and 50% of its height, truncated: a 320x470
		// display gives 256 by 235.
		assertEquals((int) (0.8 * display.getWidth()), size.width);
		assertEquals((int) (0.5 * display.getHeight()), size.height);

		exit.findViewById(R.id.yes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutTheListsExitUsesStoredJsonOrFinishes() throws Exception {
		// Moving the a folder aside leaves the server with no lists; the finally moves it back for
		// the other tests.
		File lists = new File(Served.start(), "a");
		File hidden = new File(Served.data, "hidden");
		assertTrue(lists.renameTo(hidden));
		try {
			RsidenFighterAirRaid activity = Served.launch("0").get();
			RsidenFighterAirRaid.exitGame();
			// With no lists and nothing stored, exit finishes at once and shows no dialog.
			assertTrue(activity.isFinishing());
			assertNull(ShadowDialog.getLatestDialog());

			// Storing the served new list by hand, as an earlier run would, lets the next launch's
			// splash show its app without the list download.
			String json = new String(Files.readAllBytes(new File(hidden, "004002.json").toPath()));
			DataStore.storeNewJsonString(RuntimeEnvironment.getApplication(), json);
			activity = Served.launch("0").get();
			assertEquals("market://details?id=com.example.skyracer", clickSplash(activity).getDataString());
		} finally {
			hidden.renameTo(lists);
		}
	}

	@Test
	public void jiazaiPreparesAndShowListShowsAllApps() throws Exception {
		Served.launch("0");
		Served.waitFor(Served::listsArrived);
		// jiazai only prepares the list window; the window appears on showList.
		RsidenFighterAirRaid.xtad2.jiazai(RsidenFighterAirRaid.manager);
		assertNull(ShadowDialog.getLatestDialog());
		RsidenFighterAirRaid.xtad2.showList();
		assertEquals(3, shownList().getAdapter().getCount());
	}

	@Test
	public void moreGameShowsTheOfferWall() throws Exception {
		Served.launch("0");
		// The offer wall sits in a private static field named item, which is read by reflection.
		Field item = RsidenFighterAirRaid.class.getDeclaredField("item");
		item.setAccessible(true);
		com.example.jifenqiang.show_Item wall = (com.example.jifenqiang.show_Item) item.get(null);
		Served.waitFor(() -> wall.getApps_all().size() == 3);
		RsidenFighterAirRaid.moreGame();
		Served.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ListView list = shownList();
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void destroyStopsBothLibraries() throws Exception {
		ActivityController<RsidenFighterAirRaid> game = Served.launch("0");
		Served.waitFor(() -> Served.listsArrived() && new DisplayCache().checkFileExist(IMG + "3.png"));
		File disk = new File(Environment.getExternalStorageDirectory(), "xtad_cache");
		assertTrue(disk.isDirectory());
		game.pause().stop().destroy();
		assertFalse(disk.exists());

		// Requests still pending at onDestroy never answer.
		Robolectric.buildActivity(RsidenFighterAirRaid.class).create().destroy();
		int answers = answers();
		long end = System.currentTimeMillis() + 1000;
		Served.waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(answers, answers());
		assertFalse(disk.exists());
	}
}
