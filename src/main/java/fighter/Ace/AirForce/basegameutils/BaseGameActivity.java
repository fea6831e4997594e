/*
 * Keeps one Play Games client in a static field, so the static getters answer for whichever
 * instance ran onCreate last. isSignedIn is false before any onCreate and whenever that client is
 * not connected.
 */
package fighter.Ace.AirForce.basegameutils;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Game activity signed in to Play Games: the client is built in onCreate, connected while the
 * activity is started and disconnected when it stops.
 */
public class BaseGameActivity extends Cocos2dxActivity {
	private static GoogleApiClient mGoogleApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// connect is asynchronous, so isSignedIn can stay false for a while after onStart.
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mGoogleApiClient.disconnect();
	}

	public static GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public static boolean isSignedIn() {
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}
}
