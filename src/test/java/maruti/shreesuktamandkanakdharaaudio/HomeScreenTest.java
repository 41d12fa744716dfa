/*
 * Robolectric tests of the menu. Each tile starts DescScreen with its track in the "from" extra
 * and finishes the menu. The rate and more-apps buttons open store links only when a network is
 * active and show a toast otherwise. Back finishes the menu.
 */
package maruti.shreesuktamandkanakdharaaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/**
	 * JUnit makes a new test instance for each method, so every test gets a freshly set-up menu.
	 */
	HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

	Intent click(int id) {
		home.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns and gives null when none was
		// started, so each click sees only its own launch.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void tilesOpenTheirRecitationAndFinishTheMenu() {
		Intent suktam = click(R.id.home_suktam);
		assertEquals(DescScreen.class.getName(), suktam.getComponent().getClassName());
		assertEquals("suktam", suktam.getStringExtra("from"));
		assertTrue(home.isFinishing());
		assertEquals("kanakdhara", click(R.id.home_kanakdhara).getStringExtra("from"));
	}

	@Test
	public void storeLinksOpenOnlineAndWarnOffline() {
		assertEquals("market://details?id=example.shreesuktamandkanakdharaaudio",
				click(R.id.home_rate).getDataString());
		assertEquals("market://search?q=pub:Example+Apps", click(R.id.home_moreapp).getDataString());
		// A null active network makes the next clicks count as offline.
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertNull(click(R.id.home_rate));
		assertNull(click(R.id.home_moreapp));
		// One toast for each blocked link, two in all, and the latest carries the no-internet
		// text.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(home.getString(R.string.no_internet_hindi), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishesTheMenu() {
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
