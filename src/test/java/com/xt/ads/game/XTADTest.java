/*
 * Serves a list whose only app opens this game's own market page, and checks that XTAD never calls
 * loadFinsh, since filtering leaves nothing to promote.
 */
package com.xt.ads.game;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fighter.Ace.AirForce.Served;

@RunWith(RobolectricTestRunner.class)
public class XTADTest {
	@Test
	public void aListOfOnlyThisGameLoadsNothing() throws Exception {
		// The file is written into the served a folder before XTAD asks for cid=onlygame.
		Files.write(new File(Served.start(), "a/onlygame.json").toPath(),
				"[{\"img\":\"http://ads.example/img/app1.png\",\"url\":\"market://details?id=fighter.Ace.AirForce\",\"type\":\"market\"}]"
						.getBytes());
		String url = "http://ads.example/api/a.php?cid=onlygame";
		XTAD xtad = new XTAD(RuntimeEnvironment.getApplication(), url, url);
		final boolean[] loaded = new boolean[1];
		xtad.setResultForDown(new XTAD.resultForDown() {
			@Override
			public void loadFinsh() {
				loaded[0] = true;
			}
		});
		xtad.start();
		// Waits up to 1.5 seconds for a callback that must not come; waitFor returns early only if
		// it does.
		long end = System.currentTimeMillis() + 1500;
		Served.waitFor(() -> loaded[0] || System.currentTimeMillis() > end);
		assertFalse(loaded[0]);
	}
}
