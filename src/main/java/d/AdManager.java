/*
 * Keeps one screen's banner, its frame and divider, and the activity that hosts them. initAds
 * builds a single request and loadAds hands it to the banner, so initAds must run first or the
 * banner gets null. adActivated and networkNotConnect switch the frame and divider together.
 * enableAdsIntent moves to the next screen and closes this one. The lifecycle methods pass each
 * event on to the banner.
 */
package d;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import maruti.shreesuktamandkanakdharaaudio.DescScreen;

/**
 * Runs the banner of a screen and starts the screen that comes after it.
 */
public class AdManager {
	Activity activity;
	AdView adView;
	LinearLayout llDivider;
	FrameLayout framelayoutAds;
	AdRequest adRequest;

	public AdManager(Activity activity, AdView adView, LinearLayout llDivider,
			FrameLayout framelayoutAds) {
		this.activity = activity;
		this.adView = adView;
		this.llDivider = llDivider;
		this.framelayoutAds = framelayoutAds;
	}

	public void initAds() {
		adRequest = new AdRequest.Builder().build();
	}

	public void loadAds() {
		adView.loadAd(adRequest);
	}

	/**
	 * Makes the frame and divider VISIBLE together; networkNotConnect uses GONE instead, so both
	 * stop taking layout space.
	 */
	public void adActivated() {
		framelayoutAds.setVisibility(View.VISIBLE);
		llDivider.setVisibility(View.VISIBLE);
	}

	public void networkNotConnect() {
		framelayoutAds.setVisibility(View.GONE);
		llDivider.setVisibility(View.GONE);
	}

	/**
	 * Starts the next screen before finishing this one, so this activity leaves the back stack and
	 * Back cannot return to it.
	 */
	public void enableAdsIntent(Intent intent) {
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Each of these three passes one host lifecycle event to the banner, so the host calls them
	 * from its matching callbacks.
	 */
	public void onPause() {
		adView.pause();
	}

	public void onResume() {
		adView.resume();
	}

	public void onDestroy() {
		adView.destroy();
	}

	public void onDetachedFromWindow() {
	}

	// The second forms would serve a second ad, which no screen shows.
	public void onPause2() {
	}

	public void onResume2() {
	}

	public void onDestroy2() {
	}

	public void onDetachedFromWindow2() {
	}

	public static String baseString() {
		return DescScreen.getEmptyText();
	}
}
