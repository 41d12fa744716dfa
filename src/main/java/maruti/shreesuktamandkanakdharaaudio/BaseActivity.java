/*
 * Activity base class whose getActivity returns the instance itself, for use inside listeners,
 * plus a static helper that appends a fixed suffix to a string.
 */
package maruti.shreesuktamandkanakdharaaudio;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	public Activity getActivity() {
		return this;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static String appendPackageSuffix(String string) {
		return string.concat("aaudio");
		}
}
