/*
 * Checks that the app's launch intent resolves to PlashScreen and that, after creation alone, it
 * starts HomeScreen exactly at the 4000 ms mark and finishes itself. The menu is then set up from
 * that intent, and only after that does the test check the package name that
 * DescScreen.getAppPackage returns.
 */
package maruti.shreesuktamandkanakdharaaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens the menu after 4 s. */
@RunWith(RobolectricTestRunner.class)
public class PlashScreenTest {

	@Test
	public void launcherOpensHomeScreenAfterFourSeconds() {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's MAIN/LAUNCHER entry, so this also checks the
		// declared entry screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(PlashScreen.class.getName(), launch.getComponent().getClassName());
		PlashScreen plash = Robolectric.buildActivity(PlashScreen.class, launch).create().get();
		// 3999 ms and then 1 more ms pins the delay to exactly 4000: nothing has started one
		// millisecond early.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
		assertNull(shadowOf(plash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent home = shadowOf(plash).getNextStartedActivity();
		assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
		assertTrue(plash.isFinishing());
		// The menu is built from the very intent the start screen sent, following the real launch
		// path.
		Robolectric.buildActivity(HomeScreen.class, home).setup();
		assertEquals("maruti.shreesuktamandkanakdharaaudio", DescScreen.getAppPackage());
	}
}
