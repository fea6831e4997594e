/*
 * Serves stubs/data itself, kv folder included, so unlike Served.launch the key comes from the
 * server rather than from a stored value; the run asserts nothing.
 */
package fighter.Ace.AirForce;

import android.content.SharedPreferences;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -q test -Dtest=StartGame): the server replacement on 127.0.0.1:80 with the sample
 * data in stubs/, and the game launched as Android would, its log on standard output, until the
 * key and both lists have arrived; then it is paused and destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void run() throws Exception {
		// Every log line goes to standard output as it is written.
		ShadowLog.stream = System.out;
		Served.serve(new File("stubs/data"));
		ActivityController<RsidenFighterAirRaid> game = Robolectric
				.buildActivity(RsidenFighterAirRaid.class).create().start().resume();
		SharedPreferences settings = game.get().getSharedPreferences("setting", 0);
		// waitFor does not fail on timeout, so the game is torn down whether or not the key and
		// lists arrived.
		Served.waitFor(() -> settings.contains("KEY") && !RsidenFighterAirRaid.xtad2.getApps_new().isEmpty()
				&& !RsidenFighterAirRaid.xtad2.getApps_all().isEmpty());
		game.pause().stop().destroy();
	}
}
