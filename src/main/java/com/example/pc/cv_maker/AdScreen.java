/*
 * Shows a full-screen grid of promoted apps in three columns, with yes and no buttons for leaving.
 * onCreate stores the screen size in ScreenMetrics before the grid is built, because each
 * AdItemHolder sizes its card from that width. The grid reads MainActivity.adImages, adAppNames
 * and adUrls at the same position. Leaving is coordinated with MainActivity by sending message
 * code 111 to MainActivity.messageHandler. Other code can close this screen by sending code 222 to
 * the static callbackHandler.
 */
package com.example.pc.cv_maker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantemex.library.core.ImageLoader;
import com.lantemex.listener.SimpleImageLoadingListener;
import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import java.util.ArrayList;

public class AdScreen extends Activity implements View.OnClickListener {
	TextView no_button, yes_button;
	CardView card_view;
	private int gridViewNoOfColumns = 3;

	/**
	 * Static, so it is replaced by each onCreate and points at the newest instance; only code 222
	 * has an effect.
	 */
	public static Handler callbackHandler;
	/**
	 * True only during the 2000 ms after a first back press, so a second press in that window
	 * exits.
	 */
	boolean flag_exit = false;

	String cat_name_string = "category";
	String cat_name_id_string = "categoryid";

	int adsPageLimit = 20;

	@Override
	public void onBackPressed() {

		// On the second press, MainActivity is sent 111 if its handler exists, and then this
		// screen closes.
		if (flag_exit) {
			if (MainActivity.messageHandler != null) {
				Message m = new Message();
				m.what = 111;
				MainActivity.messageHandler.sendMessage(m);
				this.finish();

			}
			super.onBackPressed();
		} else {
			// On the first press, the flag is armed and a delayed runnable clears it, so a press
			// after 2 seconds counts as a first press again.
			flag_exit = true;
			Toast.makeText(AdScreen.this, "Please click BACK again to exit",
					Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					flag_exit = false;
				}
			}, 2000);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before setContentView adds content, otherwise the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.adscreen);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// These are pixel sizes; for example, a width of 1080 gives cards of 308 by 322 pixels in
		// AdItemHolder.
		ScreenMetrics.width = metrics.widthPixels;
		ScreenMetrics.height = metrics.heightPixels;

		no_button = (TextView) findViewById(R.id.no);
		yes_button = (TextView) findViewById(R.id.yes);
		yes_button.setOnClickListener(this);
		no_button.setOnClickListener(this);
		card_view = (CardView) findViewById(R.id.card_view_ads_item_trending);

		// Any exception while building the grid is only printed, so the buttons and
		// callbackHandler below are still set up.
		try {
			GridLayoutManager layoutManager = new GridLayoutManager(AdScreen.this, gridViewNoOfColumns);

			RecyclerView recycler_grid = (RecyclerView) findViewById(R.id.recyler_grid_ads);
			recycler_grid.setHasFixedSize(true);
			recycler_grid.setLayoutManager(layoutManager);
			recycler_grid.setNestedScrollingEnabled(false);
			recycler_grid.setAdapter(new AdGridAdapter(AdScreen.this,
					MainActivity.adImages));

		} catch (Exception e) {
			e.printStackTrace();
		}

		callbackHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Codes other than 222 are ignored; returning false passes the message on to the
				// Handler's default handling, which does nothing.
				if (msg.what == 222) {

					finish();

				}

				return false;
			}
		});

	}

	/**
	 * Binds one ad per position; the item count comes from the adImages list passed in.
	 */
	public final class AdGridAdapter extends RecyclerView.a {

		ArrayList<String> items = new ArrayList<String>();
		private Context context;

		public AdGridAdapter(Context cxt, ArrayList<String> items) {
			this.context = cxt;
			this.items = items;

		}

		@Override
		public final int a() {
			Log.e(">>>...logger = ", "JSON...." + "url lenth = "
					+ items.size());
			return this.items.size();
		}

		@Override
		public final void a(RecyclerView.u itemHolder, int pos) {
			AdItemHolder holder = (AdItemHolder) itemHolder;

			// Names come from adAppNames and images from adImages at the same position. adAppNames
			// must be at least as long as adImages.
			String appName = MainActivity.adAppNames.get(pos);
			// The image URL is imageBaseUrl and the image name joined with no separator, so the
			// base must end with any separator it needs.
			String imageName = MainActivity.adImages.get(pos);

			holder.appNameText.setText(appName);
			// The image is loaded asynchronously into the holder's ImageView using the shared
			// imageOptions; the listener overrides nothing.
			ImageLoader.getInstance().displayImage(
					MainActivity.imageBaseUrl + imageName, holder.imageView,
					MainActivity.imageOptions, new SimpleImageLoadingListener() {
					});
		}

		@Override
		public final RecyclerView.u a(ViewGroup parent, int parentInt) {
			// inflate ad item layout
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.gridview_item_ads, null);
			return new AdItemHolder(view);
		}
	}

	/**
	 * Card holder that opens the store page of the clicked ad.
	 */
	public final class AdItemHolder extends RecyclerView.u implements
			View.OnClickListener {
		ImageView imageView;
		TextView appNameText;
		CardView cardView;

		public AdItemHolder(View v) {
			super(v);
			v.setOnClickListener(this);
			imageView = (ImageView) v
					.findViewById(R.id.android_gridview_image_ads);
			appNameText = (TextView) v.findViewById(R.id.appname_gridview_ads);
			cardView = (CardView) v.findViewById(R.id.card_view_ads_item);
			// The cast requires the card's layout params to be FrameLayout params; they are
			// changed in place before the view is laid out.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
			// For example, a width of 720 gives a card of 205 by 214 pixels.
			params.width = (int) (ScreenMetrics.width / 3.5);
			params.height = (int) (ScreenMetrics.width / 3.35);

		}

		@Override
		public void onClick(View v) {

			int pos = this.d();
			// adUrls holds each product's store url; the market uri takes the package id from it.
			String packageId = Uri.parse(MainActivity.adUrls.get(pos)).getQueryParameter("id");

			// The package id is put into a market: URI, which the store app handles.
			Uri uri = Uri.parse("market://details?id=" + packageId);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// These flags keep the store out of the back stack and open it as a separate task.
			goToMarket
					.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
							| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				// When no app handles market: URIs, the same package id is opened as a web store
				// page instead.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ packageId)));
			}

		}
	}

	@Override
	public void onClick(View v) {

		// MainActivity is started on top of this screen, and this screen is not finished.
		if (v == no_button) {
			Intent i = new Intent(this, MainActivity.class);
			this.startActivity(i);
			System.out.println("no...>>>>NO");

		}

		// Sends 111 to MainActivity when its handler exists; otherwise this screen just finishes.
		if (v == yes_button) {

			System.out.println("YES...>>>>YES");
			Message m = new Message();
			m.what = 111;
			if (MainActivity.messageHandler != null) {
				MainActivity.messageHandler.sendMessage(m);
			} else {
				finish();
				if (MainActivity.messageHandler != null) {

					MainActivity.messageHandler.sendMessage(m);

					this.finish();

				}
			}

		}
	}
}
