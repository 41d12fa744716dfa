/*
 * Values shared by the screens: a mutable text size and the two track keys.
 */
package d;

public class AppConstants {
	public static int textSize;
	// Match the raw resource names of the two tracks.
	public static String suktamKey = "suktam";
	public static String kanakdharaKey = "kanakdhara";
}
