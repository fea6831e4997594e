package com.xt2.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.xt.ads.R;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

/**
 * Exit dialog that promotes one app from the "new" list each time it is shown. The context must be
 * an Activity, because "yes", and showing with an empty list, both finish it.
 */
public class MyDialog_Exit extends Dialog implements View.OnClickListener {
	private Button yes;
	private Button no;
	private Button more;
	private ImageLoader imageLoader;
	private Context context;
	private ArrayList<App> apps_new;
	private ArrayList<App> apps_all;
	private ImageView splash;
	private ImageView logo;
	private int index = -1;
	public static String uuid="";
	public WindowManager manager;

	public MyDialog_Exit(Context context) {
		super(context);
		this.context = context;
		setData();
	}

	public MyDialog_Exit(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setData();
	}

	public MyDialog_Exit(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		setData();
	}

	/**
	 * Every constructor calls this. The layout must hold yes, no, more, splash and icon views, or
	 * setting the listeners fails.
	 */
	private void setData() {
		setContentView(R.layout.dialog_exit_style1);
		yes = (Button) findViewById(R.id.yes);
		no = (Button) findViewById(R.id.no);
		more = (Button) findViewById(R.id.more);
		splash = (ImageView) findViewById(R.id.splash);
		logo = (ImageView) findViewById(R.id.icon);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
		more.setOnClickListener(this);
		splash.setOnClickListener(this);
	}

	public void init(ImageLoader imageLoader,
			ArrayList<App> appsNew, ArrayList<App> appsAll) {
		this.imageLoader = imageLoader;
		this.apps_new = appsNew;
		this.apps_all = appsAll;
	}

	/**
	 * With no new apps the activity is finished and nothing is shown. Otherwise index advances
	 * round-robin from -1: with 3 apps, successive showings pick 0, 1, 2, 0.
	 */
	public void showMore(WindowManager windowManager) {
		Log.e("showMore", "TAG");
		if (this.apps_new == null || this.apps_new.size() == 0)
			((Activity) this.context).finish();
		else {
			this.manager=windowManager;
			this.index++;
			this.index%=apps_new.size();
			App app = this.apps_new.get(this.index);
			ImageLoader.ImageListener imageListener = ImageLoader
					.getImageListener(this.splash, R.drawable.xtad,
							R.drawable.xtad);
			this.imageLoader.get(app.getImg(), imageListener);
			// Math.random() is below 1, so this is 0, 1 or 2 and one of the three badges is always
			// set.
			int badge = (int) (3 * Math.random());
			switch (badge) {
			case 0:
				this.logo.setBackgroundResource(R.drawable.dialog_freegameexcellent);
				break;
			case 1:
				this.logo.setBackgroundResource(R.drawable.dialog_hotgameexcellent);
				break;
			case 2:
				this.logo.setBackgroundResource(R.drawable.dialog_newgameexcellent);
				break;
			}
			show();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.yes) {
			dismiss();
			((Activity) this.context).finish();
		} else if (id == R.id.no) {
			dismiss();

		} else if (id == R.id.more) {
			More(manager);

		} else if (id == R.id.splash) {
			// Opens the app picked by the last showMore, which is the one on screen.
			openApp(this.context, this.apps_new.get(this.index));
		}
	}

	/**
	 * Opens a promoted app: a market app in the Play Store, any other by its URL. Only
	 * non-market URLs get uuid appended.
	 */
	public static void openApp(Context context, App app) {
		Intent intent;
		if (app.getType().equals("market")) {
			Uri uri = Uri.parse(app.getUrl());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setClassName("com.android.vending",
					"com.android.vending.AssetBrowserActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else
			try {
				Uri uri = Uri.parse(app.getUrl() + MyDialog_Exit.uuid);
				intent = new Intent(Intent.ACTION_VIEW,
						uri);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * manager is set only in showMore. On a 1080x1920 display the list window is 864 wide and 960
	 * high.
	 */
	public void More(WindowManager windowManager) {
		MyDialog_ListView listView = new MyDialog_ListView(context, R.style.processDialog);
		listView.init(apps_all,imageLoader);
		listView.showView(R.layout.more);
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = listView.getWindow()
				.getAttributes();
		layoutParams.height = (int) (0.5 * display.getHeight());
		layoutParams.width = (int) (0.8 * display.getWidth());
		listView.getWindow().setAttributes(layoutParams);
	}

}
