/*
 * Splash screen that caches the app's package name in a static field for other screens, then opens
 * Home after a four-second delay and closes itself.
 */
package maruti.shreesuktamandkanakdharaaudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class PlashScreen extends Activity {
	int splashTime = 4000;
	private static String packageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plash);
		packageName = getPackageName();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the hand-off if the user already left the splash during the delay.
				if (isFinishing())
					return;
				startActivity(new Intent(PlashScreen.this, HomeScreen.class));
				finish();
			}
		}, splashTime);
	}
	
	public static String getCachedPackageName(){
		return packageName;
	}
	public static String appendPackagePart(String string) {
		return string.concat("example.s");
		}
}
