/*
 * Starts the local server once per JVM, launches the game against it, and waits by driving
 * Robolectric's main looper. data is both the started flag and the folder that tests write into to
 * change what is served.
 */
package fighter.Ace.AirForce;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.KeyAdServer;

/**
 * The key and ad-list server replacement on 127.0.0.1:80 for tests: it serves the sample lists and
 * images from a copy of stubs/data that has no key, so that a stored KEY stays; tests add files.
 */
public final class Served {
	/**
	 * Set only after serve succeeds, so a failed start is tried again on the next call.
	 */
	public static File data;

	/**
	 * Synchronized so that two callers can't copy the data and bind the port twice.
	 */
	public static synchronized File start() throws IOException {
		if (data == null) {
			Path dir = Files.createTempDirectory("served");
			for (String sub : new String[] {"a", "img", "kv"}) {
				Files.createDirectories(dir.resolve(sub));
			}
			for (String sub : new String[] {"a", "img"}) {
				// The path is relative to the working directory; a missing stubs/data folder makes
				// listFiles return null and the loop throw.
				for (File f : new File("stubs/data", sub).listFiles()) {
					Files.copy(f.toPath(), dir.resolve(sub).resolve(f.getName()));
				}
			}
			serve(dir.toFile());
			data = dir.toFile();
		}
		return data;
	}

	public static void serve(File dir) throws IOException {
		new KeyAdServer(80, dir);
		// The JVM reads the hosts file through an interruptible channel, and Volley interrupts its
		// dispatchers whenever XTAD2 restarts the queue: one lookup now, kept for the whole run
		// (sun.net.inetaddr.ttl=-1), spares them from reading it.
		InetAddress.getByName("key.example");
		InetAddress.getByName("ads.example");
	}

	/** Stores KEY as an earlier launch would have, then creates, starts and resumes the game. */
	public static ActivityController<RsidenFighterAirRaid> launch(String key) throws IOException {
		start();
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("KEY", key).commit();
		return Robolectric.buildActivity(RsidenFighterAirRaid.class).create().start().resume();
	}

	/**
	 * Two new apps and three overall are the sample lists' sizes after filtering with nothing
	 * installed.
	 */
	public static boolean listsArrived() {
		return RsidenFighterAirRaid.xtad2.getApps_new().size() == 2
				&& RsidenFighterAirRaid.xtad2.getApps_all().size() == 3;
	}

	/** Lets the main looper run until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of an idle plus a 20 ms sleep, about ten seconds; a condition that is
		// already true skips the loop.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A last idle runs whatever the final round posted; a timeout does not fail here, the
		// caller's asserts do.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
