/*
 * Checks GetKey against the local server: a served kv file replaces the stored KEY, and a key with
 * no file leaves the stored value in place.
 */
package fighter.Ace.AirForce;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetKeyTest {
	private static String storedAfterRequest(String k) throws Exception {
		// Built but not created: the activity only supplies the setting preferences.
		RsidenFighterAirRaid activity = Robolectric.buildActivity(RsidenFighterAirRaid.class).get();
		SharedPreferences settings = activity.getSharedPreferences("setting", 0);
		settings.edit().putString("KEY", "1").commit();
		// KEY is read right after this call, so the call must have finished its request by the
		// time it returns.
		new GetKey(activity, "http://key.example/new/kv.php?type=app&k=" + k).requestByHttpGet();
		return settings.getString("KEY", null);
	}

	@Test
	public void storesTheServedKey() throws Exception {
		Files.write(new File(Served.start(), "kv/TestKey").toPath(), "2".getBytes());
		assertEquals("2", storedAfterRequest("TestKey"));
	}

	@Test
	public void anotherStatusKeepsTheStoredKey() throws Exception {
		Served.start();
		assertEquals("1", storedAfterRequest("Missing"));
	}
}
