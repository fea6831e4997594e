/*
 * init stores the list and the ImageLoader; showView then sets the layout, binds one image row per
 * app and shows the dialog. init must come first, since getView and the click handler both read
 * those fields. A tap opens the app through MyDialog_Exit.openApp and leaves the window open.
 */
package com.xt2.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.xt.ads.R;

import java.util.ArrayList;

/**
 * Window listing the promoted apps by their images; tapping one opens it.
 */
public class MyDialog_ListView extends Dialog {
	private ArrayList<App> apps;
	private ImageLoader imageLoader;

	public MyDialog_ListView(Context context, int theme) {
		super(context, theme);
	}

	public void init(ArrayList<App> apps, ImageLoader imageLoader) {
		this.apps = apps;
		this.imageLoader = imageLoader;
	}

	/**
	 * The layout must hold a ListView with the id list.
	 */
	public void showView(int layout) {
		setContentView(layout);
		ListView list = (ListView) findViewById(R.id.list);
		// Resource id 0 is never inflated, because getView builds each row itself; the adapter
		// holds this same apps list.
		list.setAdapter(new ArrayAdapter<App>(getContext(), 0, apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new view each time, so a late image can't land on a reused row.
				ImageView image = new ImageView(getContext());
				image.setAdjustViewBounds(true);
				// The xtad drawable shows while the image loads and stays if the load fails.
				imageLoader.get(getItem(position).getImg(), ImageLoader.getImageListener(
						image, R.drawable.xtad, R.drawable.xtad));
				return image;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyDialog_Exit.openApp(getContext(), apps.get(position));
			}
		});
		show();
	}
}
