package d;

public class AppConstants {
	public static int textSise;
	// Match the raw resource names of the two tracks.
	public static String suktamKey = "suktam";
	public static String kanakdharaKey = "kanakdhara";
}
