/*
 * Reads and writes int settings in the app's default SharedPreferences, so every screen sees the
 * same values. putInt uses apply, which returns before the value reaches disk. isReady is always
 * true, and extend returns its argument.
 */
package d;

import android.content.Context;
import android.preference.PreferenceManager;

public class Prefs {

	public static int getInt(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}

	public static boolean isReady() {
		return true;
	}

	public static String extend(String string) {
		return string;
	}
}
