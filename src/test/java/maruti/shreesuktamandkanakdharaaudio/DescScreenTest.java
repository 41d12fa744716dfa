/*
 * Robolectric tests of the recitation screen, opened with a "from" extra that names the track.
 * They cover the title, text and audio source, play and pause, the seek bar following playback,
 * dragging, zoom limits that persist, the banner online and offline, and Back and destroy. Each
 * media source reports a fixed 10000 ms length, which makes the bar's maximum and the completion
 * timing predictable. The main looper only moves when idle advances it.
 */
package maruti.shreesuktamandkanakdharaaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import d.Prefs;

@RunWith(RobolectricTestRunner.class)
public class DescScreenTest {

	@Before
	public void decoder() {
		// MediaInfo takes the duration and the preparation delay: 10000 ms long and ready at once,
		// so playing from 8000 finishes 2000 ms later.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	DescScreen open(String from) {
		// setup runs create, start, postCreate, resume and visible, so playback has already begun
		// when the screen is returned.
		return Robolectric.buildActivity(DescScreen.class, new Intent().putExtra("from", from))
				.setup().get();
	}

	static void idle(long ms) {
		// Moves the main looper's clock ahead by ms and runs every task due by then; idle(0) runs
		// only tasks that are already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int icon(ImageView view) {
		// Compares icons by the drawable resource they were created from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Moves the bar as a finger does: its progress changes with fromUser true. */
	static void drag(DescScreen desc, int progress) {
		// setProgressInternal is ProgressBar's hidden method (progress, fromUser, animate);
		// setProgress would report fromUser false, so the screen's listener would not treat the
		// change as a drag.
		ReflectionHelpers.callInstanceMethod(desc.seekBar, "setProgressInternal",
				ClassParameter.from(int.class, progress), ClassParameter.from(boolean.class, true),
				ClassParameter.from(boolean.class, false));
		idle(0);
	}

	@Test
	public void showsChosenRecitationAndPlaysIt() {
		DescScreen desc = open("kanakdhara");
		assertEquals(desc.getString(R.string.kanakdhara), desc.title.getText().toString());
		assertTrue(desc.textview.getText().toString().startsWith("अङ्गं हरेः"));
		// With no saved size the text is 23 px; Robolectric's default mdpi density makes sp and px
		// equal.
		assertEquals(23f, desc.textview.getTextSize(), 0);
		assertEquals(R.raw.kanakdhara, shadowOf(desc.mediaPlayer).getSourceResId());
		assertTrue(desc.mediaPlayer.isPlaying());
		assertEquals(10000, desc.seekBar.getMax());
		assertEquals(R.raw.suktam, shadowOf(open("suktam").mediaPlayer).getSourceResId());
	}

	@Test
	public void playPauseTogglesAndTheBarFollowsEachSecond() {
		DescScreen desc = open("suktam");
		assertEquals(R.drawable.pause, icon(desc.playButton));
		idle(2000);
		// After 2000 ms of playback the bar reads the player's position, 2000.
		assertEquals(2000, desc.seekBar.getProgress());
		desc.playButton.performClick();
		assertFalse(desc.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play, icon(desc.playButton));
		// While paused the position stays put, so a further second leaves the bar at 2000.
		idle(1000);
		assertEquals(2000, desc.seekBar.getProgress());
		desc.playButton.performClick();
		assertTrue(desc.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause, icon(desc.playButton));
		idle(1000);
		// After resuming, the bar must equal the live position, whatever the clock reached.
		assertEquals(desc.mediaPlayer.getCurrentPosition(), desc.seekBar.getProgress());
	}

	@Test
	public void dragSeeksBarAtZeroPausesAndCompletionRewinds() {
		DescScreen desc = open("suktam");
		drag(desc, 5000);
		assertEquals(5000, desc.mediaPlayer.getCurrentPosition());
		assertTrue(desc.mediaPlayer.isPlaying());
		// Dragging to 0 pauses, rewinds and shows the play icon, rather than seeking while
		// playing.
		drag(desc, 0);
		assertFalse(desc.mediaPlayer.isPlaying());
		assertEquals(0, desc.mediaPlayer.getCurrentPosition());
		assertEquals(R.drawable.play, icon(desc.playButton));
		// Trace: seek to 8000 while paused, press play, and 2000 ms later the 10000 ms track ends.
		// The extra 500 ms is a margin, and completion leaves the player, the bar and the icon
		// back at 0 and play.
		drag(desc, 8000);
		desc.playButton.performClick();
		idle(2500);
		assertFalse(desc.mediaPlayer.isPlaying());
		assertEquals(0, desc.mediaPlayer.getCurrentPosition());
		assertEquals(0, desc.seekBar.getProgress());
		assertEquals(R.drawable.play, icon(desc.playButton));
	}

	@Test
	public void zoomStepsByTwoWithinLimitsAndIsSaved() {
		// Any activity's context reaches the same default preferences, so the saved size 27 is
		// read by the screen opened next.
		Prefs.putInt(Robolectric.buildActivity(HomeScreen.class).get(), "textsize", 27);
		DescScreen desc = open("suktam");
		assertEquals(27f, desc.textview.getTextSize(), 0);
		// 27 goes to 29, then 31, and the third press stays at 31, the upper limit, where the icon
		// turns to zoomin0.
		for (int i = 0; i < 3; i++) {
			desc.zoomIn.performClick();
		}
		assertEquals(31f, desc.textview.getTextSize(), 0);
		assertEquals(R.drawable.zoomin0, icon(desc.zoomIn));
		// From 31, six presses reach 19 and the seventh stays there; 19 is the lower limit.
		for (int i = 0; i < 7; i++) {
			desc.zoomOut.performClick();
		}
		assertEquals(19f, desc.textview.getTextSize(), 0);
		assertEquals(R.drawable.zoomout0, icon(desc.zoomOut));
		// A new screen opens at 19, so every step was saved.
		assertEquals(19f, open("kanakdhara").textview.getTextSize(), 0);
	}

	@Test
	public void bannerShowsOnlineAndHidesOffline() {
		DescScreen online = open("suktam");
		assertEquals(View.VISIBLE, online.framelayoutAds.getVisibility());
		assertEquals(View.VISIBLE, online.llBottom.getVisibility());
		// Clearing the active network here also reaches the screen opened next, which the test
		// relies on.
		shadowOf(online.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		DescScreen offline = open("suktam");
		assertEquals(View.GONE, offline.framelayoutAds.getVisibility());
		assertEquals(View.GONE, offline.llBottom.getVisibility());
	}

	@Test
	public void backStopsPlaybackAndOpensANewMenu() {
		DescScreen desc = open("suktam");
		desc.onBackPressed();
		// Back stops the player without releasing it (STOPPED, not END), starts the menu and
		// finishes this screen.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(desc.mediaPlayer).getState());
		assertEquals(HomeScreen.class.getName(),
				shadowOf(desc).getNextStartedActivity().getComponent().getClassName());
		assertTrue(desc.isFinishing());
	}

	@Test
	public void destroyWithoutBackReleasesThePlayer() {
		ActivityController<DescScreen> screen = Robolectric.buildActivity(DescScreen.class,
				new Intent().putExtra("from", "suktam")).setup();
		ShadowMediaPlayer player = shadowOf(screen.get().mediaPlayer);
		screen.destroy();
		// Destroy on its own releases the player, which puts it in END.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		// Runs any per-second task still queued after destroy, so one that touched the released
		// player would fail this test.
		idle(1000);
	}
}
