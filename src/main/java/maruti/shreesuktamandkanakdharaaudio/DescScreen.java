/*
 * Shows one of two texts with its matching audio track, chosen by the "from" extra, and keeps a
 * seek bar, a play/pause icon and a zoomable text size in step with playback. onCreate loads the
 * text and the player, wires the listeners, starts playback at once and then sets up ads. A
 * Handler loop moves the seek bar while audio plays. When the track finishes it is rewound to
 * zero, and the seek listener turns that into a paused state. The text size lives in a shared
 * static field and is saved to preferences on every zoom step, while the ad callbacks follow the
 * Activity lifecycle through AdManager.
 */
package maruti.shreesuktamandkanakdharaaudio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import d.AdManager;
import d.AppConstants;
import d.AppUtils;
import d.Prefs;

import java.io.IOException;

public class DescScreen extends BaseActivity {

	TextView title, textview;
	SeekBar seekBar;
	private AdView adView;
	ImageView playButton, zoomIn, zoomOut;
	MediaPlayer mediaPlayer;
	Handler seekHandler;
	String type, text;
	Intent intent;
	FrameLayout framelayoutAds;
	LinearLayout llBottom;
	AdManager adsObj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);
		seekHandler = new Handler();
		title = findViewById(R.id.desc_txt_title);
		textview = findViewById(R.id.desc_txt_text);
		seekBar = findViewById(R.id.desc_seek);
		playButton = findViewById(R.id.desc_paly);
		zoomIn = findViewById(R.id.zoomin);
		zoomOut = findViewById(R.id.zoomout);
		intent = getIntent();
		type = intent.getStringExtra("from");
		// Restores the saved size, or 23 on first run; from that default the zoom buttons keep it
		// in odd steps between 19 and 31.
		AppConstants.textSize = Prefs.getInt(getActivity(), "textsize", 23);
		try {
			// A case-insensitive match on the extra picks the text asset, the title and the raw
			// audio resource.
			if (type.equalsIgnoreCase(AppConstants.suktamKey)) {
				title.setText(getResources().getString(R.string.suktam));
				text = AppUtils.readText(getActivity(), "txt_"
						+ AppConstants.suktamKey);
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.suktam);
				// The bar's scale is the track length in milliseconds, so seek-bar progress and
				// player position share one unit.
				seekBar.setMax(mediaPlayer.getDuration());
			} else if (type.equalsIgnoreCase(AppConstants.kanakdharaKey)) {
				text = AppUtils.readText(getActivity(), "txt_"
						+ AppConstants.kanakdharaKey);
				title.setText(getResources().getString(R.string.kanakdhara));
				mediaPlayer = MediaPlayer
						.create(getActivity(), R.raw.kanakdhara);
				seekBar.setMax(mediaPlayer.getDuration());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		textview.setTextSize(AppConstants.textSize);
		textview.setText(text);
		seekBar.setOnSeekBarChangeListener(seekBarChangeListener());
		playButton.setOnClickListener(clickListener());
		zoomIn.setOnClickListener(clickListener());
		zoomOut.setOnClickListener(clickListener());
		// Playback starts as soon as the screen opens, before the completion listener and the ads
		// are set up.
		startPlayback();
		// On finish the track is rewound rather than released, so play can start it again; setting
		// progress to 0 also makes the seek listener show the play icon.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.pause();
				mp.seekTo(0);
				seekBar.setProgress(0);
			}
		});
		initAds();
	}

	void initAds() {
		adView = findViewById(R.id.adsbar);
		llBottom = findViewById(R.id.ll_divider_bottom);
		framelayoutAds = findViewById(R.id.ads_frame);
		adsObj = new AdManager(this, adView, llBottom, framelayoutAds);
		// Without a network only networkNotConnect runs; the init, load, activate sequence runs
		// only when connected.
		if (AppUtils.checkNetwork(this)) {
			adsObj.initAds();
			adsObj.loadAds();
			adsObj.adActivated();
		} else {
			adsObj.networkNotConnect();
		}
	}

	void startAdIntent(Intent intent) {
		adsObj.enableAdsIntent(intent);
	}

	public SeekBar.OnSeekBarChangeListener seekBarChangeListener() {
		return new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// A zero position means the track was rewound, for example by the completion
				// listener, so the player is parked at the start and the button shows play.
				if (DescScreen.this.seekBar.getProgress() == 0) {
					mediaPlayer.seekTo(progress);
					mediaPlayer.pause();
					showPlayIcon();
				}
				// Only drags move the player; progress set by updateSeekBar already equals the
				// player position.
				if (fromUser) {
					DescScreen.this.seekBar.setProgress(progress);
					mediaPlayer.seekTo(progress);
				}
			}
		};
	}

	public View.OnClickListener clickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.desc_paly:
					if (mediaPlayer.isPlaying()) {
						pausePlayback();
					} else {
						startPlayback();
					}
					break;
				case R.id.zoomin:
					// From 23 the steps run 25, 27, 29, 31; at 31 the size stops growing and the
					// button switches to its max icon.
					if (AppConstants.textSize < 31) {
						AppConstants.textSize += 2;
						Prefs.putInt(getActivity(), "textsize", AppConstants.textSize);
						textview.setTextSize(AppConstants.textSize);
						// Restores the normal zoom-out icon in case it was showing the minimum
						// state.
						showZoomOutIcon();
					} else {
						showMaxZoomIcon();
					}
					break;
				case R.id.zoomout:
					// From 23 the size drops to 21 and then 19, where it stops and the button
					// shows its minimum icon.
					if (AppConstants.textSize > 19) {
						AppConstants.textSize -= 2;
						Prefs.putInt(getActivity(), "textsize", AppConstants.textSize);
						textview.setTextSize(AppConstants.textSize);
						showZoomInIcon();
					} else {
						showMinZoomIcon();
					}
					break;

				default:
					break;
				}
			}
		};
	}

	void pausePlayback() {
		mediaPlayer.pause();
		showPlayIcon();
	}

	void startPlayback() {
		mediaPlayer.start();
		// Each start begins a new refresh chain, which ends by itself once playback pauses.
		updateSeekBar();
		showPauseIcon();
	}

	// Moves the seek bar along with playback once a second while playing
	void updateSeekBar() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
		seekHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The null check ends the chain after onDestroy has released the player.
				if (mediaPlayer != null && mediaPlayer.isPlaying())
					updateSeekBar();
			}
		}, 1000);
	}

	public void showPlayIcon() {
		playButton.setImageDrawable(getResources().getDrawable(R.drawable.play));
	}

	public void showPauseIcon() {
		playButton
				.setImageDrawable(getResources().getDrawable(R.drawable.pause));
	}

	public void showMaxZoomIcon() {
		zoomIn.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
	}

	public void showZoomInIcon() {
		zoomIn.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
	}

	public void showZoomOutIcon() {
		zoomOut.setImageDrawable(getResources()
				.getDrawable(R.drawable.zoomout));
	}

	public void showMinZoomIcon() {
		zoomOut.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
	}

	@Override
	public void onBackPressed() {
		// Audio stops before leaving, and the Home intent goes to the ad manager rather than
		// straight to startActivity.
		mediaPlayer.stop();
		startAdIntent(new Intent(this, HomeScreen.class));
	}

	@Override
	public void onDetachedFromWindow() {
		adsObj.onDetachedFromWindow();
		adsObj.onDetachedFromWindow2();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDestroy() {
		mediaPlayer.release();
		// Nulling the player after release lets any pending seek-bar runnable see that it is gone.
		mediaPlayer = null;
		adsObj.onDestroy();
		adsObj.onDestroy2();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adsObj.onPause();
		adsObj.onPause2();
		super.onPause();
	}

	@Override
	protected void onResume() {
		adsObj.onResume();
		adsObj.onResume2();
		super.onResume();
	}

	public static String getEmptyText(){ 
		return "";
	}
		
	public static String getAppPackage() {
		// Returns null unless the splash screen's onCreate has run in this process.
		return PlashScreen.getCachedPackageName();
	}
	
}
