/*
 * Activity for a cocos2d-x game that loads the native library and sets up ad, offer-wall and
 * analytics SDKs. It exposes static methods for more games, rating, the exit dialog, the
 * interstitial and leaderboards, which can be called without an instance. onCreate stores the
 * activity and its window manager in static fields that those methods depend on, so they work only
 * after onCreate has run. A key read from preferences picks the ad path: "1" starts xtad, "2"
 * shows the interstitial once it loads, and any other value does neither. Lifecycle hooks report
 * resume and pause to MobclickAgent and stop both XTAD loaders on destroy.
 */
package fighter.Ace.AirForce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.jifenqiang.show_Item;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.umeng.analytics.MobclickAgent;
import com.xt.ads.game.XTAD;
import com.xt2.ads.MyDialog_Exit;
import com.xt2.ads.XTAD2;

import fighter.Ace.AirForce.basegameutils.BaseGameActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class RsidenFighterAirRaid extends BaseGameActivity{
	// 广告 推广********************************
	static Activity activity;
	static WindowManager manager;
	
	private static Context context;
	// 插屏广告
	private static InterstitialAd mInterstitialAd;

	static XTAD xtad;
	/**
	 * Created when the class is initialized, so it is bound to the looper of that thread;
	 * globalRank posts its toast through it.
	 */
	static Handler mHandler = new Handler();

	String KEY;
	private static GetKey getKey;
	// 返回出口界面
	static MyDialog_Exit exitDialog;
	// 积分墙使用
	private static show_Item item;
	// 积分墙对话框
	String jfnew = "http://ads.example/api/a.php?cid=004002";
	String jfall = "http://ads.example/api/a.php?cid=003004";

	static XTAD2 xtad2;

	/**
	 * Any message, whatever its what value, makes item.showMore open with the stored window
	 * manager.
	 */
	static Handler moreGameHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			item.showMore(manager);
			super.handleMessage(msg);
		}
	};

	//****************************************
	public Handler xtadHandler = new Handler() {

		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			// Only what == 0, the value loadFinsh sends, opens the dialog; other codes are
			// ignored.
			if (msg.what == 0) {

				xtad.showDialog();

			}
		}

	};

	// 底层调用 ********************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	
		// This request runs concurrently with the read below. KEY therefore usually holds the
		// value stored by an earlier launch, or "0" if nothing has been stored yet.
		getKey = new GetKey(this,
				"http://key.example/new/kv.php?type=app&k=AirFIghterKey");
		new Thread() {
			public void run() {
				getKey.requestByHttpGet();
			}
		}.start();
		
		exitDialog = new MyDialog_Exit(this);
		activity = this;
		context = this;
		Log.e("onCreate", "TAG");
		//获取屏幕大小相关
		manager = this.getWindowManager();

		// This is the same file and name that GetKey writes, with "0" as the default when nothing
		// is stored.
		SharedPreferences settings = getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		KEY = settings.getString("KEY", "0");
		Log.e("KEY", KEY);
		//插屏广告
		mInterstitialAd = new InterstitialAd(activity);

		
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		
		AdRequest adRequest = new AdRequest.Builder().build();

		
		mInterstitialAd.loadAd(adRequest);
		//积分墙初始化以及使用
		item = new show_Item(this, "http://ads.example/api/a.php?cid=003004");
		item.addJFQ();
		
		xtad = new XTAD(this, jfnew, jfall);
		xtad.setDownAllAtStart(false);
		xtad.setResultForDown(new XTAD.resultForDown() {
			@Override
			public void loadFinsh() {
				// Sends message 0 through xtadHandler, which was created with the activity on the
				// main thread, so showDialog runs there.
				Message message = xtadHandler.obtainMessage();
				message.what = 0;
				message.sendToTarget();
			}
		});
		// Any stored body other than "1", "0" or "2" falls through with no ad action.
		if (KEY.equals("1")) {
			xtad.start();
		} else if (KEY.equals("0")) {

		} else if (KEY.equals("2")) {
			// The interstitial shows once the load started above has finished.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showFullAd();
				}
			});
		}
		// Unlike xtad, xtad2 starts whatever KEY holds, because exitGame shows its dialog.
		xtad2 = new XTAD2(this, jfnew, jfall);
		xtad2.setCacheMemory(true);
		xtad2.setDownAllAtStart(true);
		xtad2.start();
	}

	public static void moreGame() {
		Log.e("moreGame", "TAG");

		new Thread(new Runnable() {

			public void run() {

				// Sending through moreGameHandler moves showMore onto the handler's looper instead of
				// this worker thread.
				moreGameHandler.sendEmptyMessage(0);
			}
		}).start();

	}

	public static void rateGame() {
		Log.e("rateGame", "TAG");
		Uri uri = Uri.parse("market://details?id=fighter.Ace.AirForce");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// Uses the context stored in onCreate; Android throws ActivityNotFoundException if no
		// installed app handles the market scheme.
		context.startActivity(it);
	}

	public static void exitGame() {

		// exitGame can be called from the game thread, so the dialog is moved onto the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				xtad2.showDialog(manager);
			}
		});
		Log.e("exitGame", "TAG");

	}

	static {
		// Runs at class initialization, before onCreate, so the native code is loaded before the
		// GL view starts.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser arguments ask for RGB565 color with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create a stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public static void showFullAd() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.e("showFullAd", "TAG");

				// If loading has not finished, nothing is shown and nothing is queued to show
				// later.
				if (mInterstitialAd.isLoaded()) {

					mInterstitialAd.show();
				}

			}

		});
	}

	public static void pushScore(int score) {
		// isSignedIn and getApiClient come from BaseGameActivity; when the player is not signed
		// in, the score is dropped without notice.
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(getApiClient(),
					activity.getString(R.string.leaderboard_highscore), score);
		}
	}

	public static void globalRank() {
		if (isSignedIn()) {
			// 5001 is the request code that comes back with the activity result.
			activity.startActivityForResult(Games.Leaderboards
					.getAllLeaderboardsIntent(getApiClient()), 5001);
		} else {
			// Posting through mHandler moves the toast off a caller thread that may have no
			// looper.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(activity,
							activity.getString(R.string.gamehelper_sign_in_failed),
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}


	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Both loaders are stopped after the base teardown; xtad is stopped even when KEY never
		// started it.
		xtad.stop();
		xtad2.stop();
	}

    
    @Override
    protected void onResume() {
        // Umeng session tracking needs each onResume report paired with the onPause report below.
        MobclickAgent.onResume(this);
        super.onResume();
    }
	


   
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
