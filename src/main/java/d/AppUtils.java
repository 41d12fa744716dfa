/*
 * Static helpers for the screens: reading a raw resource as text, checking for a network, opening
 * a link in another app and showing a short toast.
 */
package d;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

	/**
	 * The whole UTF-8 text of the raw resource with the given name.
	 */
	public static String readText(Context context, String name) throws IOException {
		// The resource is looked up by name at run time; an unknown name gives id 0, and
		// openRawResource then throws Resources.NotFoundException.
		InputStream in = context.getResources().openRawResource(context.getResources()
				.getIdentifier(name, "raw", context.getPackageName()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// read gives -1 at the end of the stream, and that ends the loop.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// Decoding only after every chunk is gathered keeps a multi-byte UTF-8 character whole
		// when it falls across a 4096-byte boundary.
		return out.toString("UTF-8");
	}

	public static boolean checkNetwork(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network, as in airplane mode, the info is null, and that counts as
		// offline.
		return info != null && info.isConnected();
	}

	public static void openLink(Context context, String url) {
		// ACTION_VIEW lets the system pick the app for the URL, such as a store app for a market:
		// link.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
